/*
 * Stores the expected answer set with /qsanswer by holders of quiz.giver. The answer lives in a
 * static field read by Ask, the chat listener and StrCha.
 */
package com.weldelin.Unluckyninja.QuizTime.operator;

import com.weldelin.Unluckyninja.QuizTime.QuizTime;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;

public class Answer implements CommandExecutor {
	private QuizTime QT;
	private static String answer = "";
	
	private static Configuration strings = QuizTime.strings;
	private static String language = QuizTime.language;

	public Answer(QuizTime QT){
		this.QT = QT;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(sender.hasPermission("quiz.giver"))
			if(cmd.getName().equalsIgnoreCase("qsanswer")){
				if(args.length < 1){
					sender.sendMessage(QT.StrCha(strings.getString(language + ".onSetAnswer.noAnswer")));
					return false;
				}

				// Arguments are joined with single spaces, so ["forty", "two"] becomes "forty
				// two". A new answer replaces the old one even while a question is live.
				answer = "";
				for(int i = 0; i < args.length; i++){
					String blank = "";
					if(i > 0) blank = " ";
					answer += blank + args[i];
				}
				sender.sendMessage(QT.StrCha(strings.getString(language + ".onSetAnswer.showPMessage")));
				return true;
			}
		return false;
	}

	public static String getAnswer(){
		return answer;
	}

	public static void setAnswer(String ans){
		answer = ans;
	}

}
