/*
 * Handles rseta, letting a sender with riddle.giver replace the riddle answer; the answer is kept
 * in one static field that the chat listener compares against and clears after a win.
 */
package com.weldelin.Unluckyninja.KingOfRiddle.operator;

import com.weldelin.Unluckyninja.KingOfRiddle.KingOfRiddle;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Answer implements CommandExecutor {

	private KingOfRiddle plugin;
	private static String answer = "";

	public Answer(KingOfRiddle plugin) {
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!sender.hasPermission("riddle.giver")){
			// Returning false makes Bukkit show the command's usage text.
			return false;
		}
		if(cmd.getName().equalsIgnoreCase("rseta")){
			if(args.length < 1){
				sender.sendMessage(ChatColor.RED + "Where is the answer?");
				return false;
			}
			// The answer is rebuilt from scratch by joining all arguments with single spaces, so
			// the args [big, red, dog] give "big red dog".
			answer = "";
			for(int i = 0;i < args.length;i++){
				String blank = "";
				if(i > 0){
					blank = " ";
				}
				answer = answer + blank + args[i];
			}
			sender.sendMessage(ChatColor.RED + "The answer has been changed to: " + ChatColor.WHITE + answer);
			return true;
		}
		return false;
	}
	

	public static String getAnswer() {
		return answer;
	}

	public static void setAnswer(String ans) {
		answer = ans;
	}
}
