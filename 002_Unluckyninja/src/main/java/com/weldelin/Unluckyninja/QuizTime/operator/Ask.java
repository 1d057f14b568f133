/*
 * Starts a quiz with /quiz. It needs a stored answer, joins the arguments into the question and
 * broadcasts the question and the award line. For item awards, when enabled in config, it also
 * broadcasts a tips line. Question and prefix are static, so the chat listener, AutoBroadcast and
 * the {QUESTION} and {PREFIX} placeholders all see the current quiz.
 */
package com.weldelin.Unluckyninja.QuizTime.operator;

import com.weldelin.Unluckyninja.QuizTime.QuizTime;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;

public class Ask implements CommandExecutor {
	private QuizTime QT;
	
	/**
	 * Protected so that Awards can set it directly when an award is chosen.
	 */
	protected static String prefix = "";
	private static String question = "";
	
	private static Configuration config = QuizTime.config;
	private static Configuration strings = QuizTime.strings;
	private static String language = QuizTime.language;

	public Ask(QuizTime QT){
		this.QT = QT;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(sender.hasPermission("quiz.giver"))
			if(cmd.getName().equalsIgnoreCase("quiz")){
				if(args.length < 1){
					sender.sendMessage(QT.StrCha(strings.getString(language + ".onQuiz.noQuiz")));
					return false;
				}
				// /qsanswer has to be run before /quiz.
				if(Answer.getAnswer().equals("")){
					sender.sendMessage(QT.StrCha(strings.getString(language + ".onQuiz.noAnswer")));
					return false;
				}

				question = "";
				prefix = "";
				for(int i = 0; i < args.length; i++){
					String blank = "";
					if(i > 0) blank = " ";
					question += blank + args[i];
				}

				Bukkit.broadcastMessage(QT.StrCha(strings.getString(language + ".onQuiz.showQuestion")));

				// With the defaults (type true, no award), the money prefix is set and then
				// replaced, so an unset award shows as "None".
				if(Awards.getType()) prefix = "$ ";
				if("".equals(Awards.getAwards())) prefix = ChatColor.DARK_GRAY + "None";
				Bukkit.broadcastMessage(QT.StrCha(strings.getString(language + ".onQuiz.showAwards")));

				if(!Awards.getType())
					if(config.getBoolean("showTipsWhenQuiz"))
						Bukkit.broadcastMessage(QT.StrCha(strings.getString(language + ".onQuiz.showTips")));
				return true;
			}

		return false;
	}

	public static String getQuestion(){
		return question;
	}

	public static void setQuestion(String Question){
		question = Question;
	}

	public static String getPrefix(){
		return prefix;
	}

	public static void setPrefix(String Prefix){
		prefix = Prefix;
	}

}
