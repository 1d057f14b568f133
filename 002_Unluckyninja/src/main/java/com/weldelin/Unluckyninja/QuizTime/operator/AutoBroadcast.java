/*
 * Repeats the current question, award line and tips every N seconds, started by /autoquiz N as a
 * synchronous scheduler task. The task id is kept in a static field, where -1 means no task; the
 * chat listener cancels the task and resets the id when the quiz is solved.
 */
package com.weldelin.Unluckyninja.QuizTime.operator;

import com.weldelin.Unluckyninja.QuizTime.QuizTime;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;

public class AutoBroadcast implements CommandExecutor{
	private QuizTime QT;
	private static int task = -1;
	private static boolean mistake = false;
	
	private static Configuration config = QuizTime.config;
	private static Configuration strings = QuizTime.strings;
	private static String language = QuizTime.language;

	public AutoBroadcast(QuizTime QT){
		this.QT = QT;
	}

	@SuppressWarnings("unused")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(sender.hasPermission("quiz.giver"))
			if(cmd.getName().equalsIgnoreCase("autoquiz")){
				if(!Ask.getQuestion().equals("")){
					try{
						// mistake is set when the first argument is missing or is not an integer;
						// exactly one argument is required.
						mistake = false;
						if(args.length < 1) mistake = true;
						else Integer.parseInt(args[0]);
					}
					catch(NumberFormatException nfe){
						mistake = true;
					}

					if(args.length == 1 && !mistake){
						// Only one repeating task runs at a time, until a solve puts the id back
						// to -1.
						if(task != -1){
							sender.sendMessage(QT.StrCha(strings.getString(language + ".onAutoQuiz.notAgain")));
							return false;
						}

						// The period is seconds times 20 ticks, so 30 gives 600 ticks, and a delay
						// of 0 makes the first broadcast immediate. While no question is set the
						// task keeps running but sends nothing.
						task = QT.getServer().getScheduler().scheduleSyncRepeatingTask(QT, new Runnable(){
							public void run(){
								if(!Ask.getQuestion().equals("")){
									QT.getServer().broadcastMessage(QT.StrCha(strings.getString(language + ".onQuiz.showQuestion")));
									QT.getServer().broadcastMessage(QT.StrCha(strings.getString(language + ".onQuiz.showAwards")));
									if(!Awards.getType())
										if(config.getBoolean("showTipsWhenQuiz"))
											QT.getServer().broadcastMessage(QT.StrCha(strings.getString(language + ".onQuiz.showTips")));
								}
							}
						}
						, 0L, Integer.parseInt(args[0]) * 20);
						return true;
					}
					else{
						sender.sendMessage(QT.StrCha(strings.getString(language + ".onAutoQuiz.notANumber")));
						return false;
					}

				}else{
					sender.sendMessage(QT.StrCha(strings.getString(language + ".onQuiz.noQuiz")));
					return false;
				}
			}

		return false;
	}

	public static int getTask(){
		return task;
	}

	public static void setTask(int id){
		task = id;
	}

}
