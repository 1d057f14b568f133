/*
 * Holds the current answer in a static field that the chat listener compares each message against.
 * The rseta command, run by a sender with riddle.giver, replaces it.
 */
package com.weldelin.Unluckyninja.KingOfRiddle.operator;

import com.weldelin.Unluckyninja.KingOfRiddle.KingOfRiddle;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Answer implements CommandExecutor{

	private KingOfRiddle plugin;
	private static String answer = "";
	
	public Answer(KingOfRiddle plugin){
		this.plugin = plugin;
	}
		
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender.hasPermission("riddle.giver")){
			if(cmd.getName().equalsIgnoreCase("rseta")){
				// Returning false lets Bukkit show the command's usage text after this message.
				if (args.length < 1){
					sender.sendMessage(ChatColor.RED + "[KOR] Where is the answer?");
					return false;
				}
				answer = "";
				// Joins the arguments with single spaces, so /rseta big red dog stores "big red
				// dog". The reset just before this loop stops the new words being appended to the
				// old answer.
				for (int i = 0; i < args.length; i++){
						if (i > 0){
							answer += " ";
						}
						answer += args[i];
					}
				sender.sendMessage(ChatColor.RED + "[KOR] The answer has been changed to: " + ChatColor.WHITE + answer);
				return true;
			}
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
