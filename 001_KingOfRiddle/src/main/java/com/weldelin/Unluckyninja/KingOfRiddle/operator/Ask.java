/*
 * Broadcasts a new riddle question along with the reward currently stored in Rewards. The question
 * and a reward prefix are kept in static fields so that the repeat command can show them again.
 * The reward must be set with rsetr before riddle is run for the broadcast to include it. The
 * answer is set separately through rseta.
 */
package com.weldelin.Unluckyninja.KingOfRiddle.operator;

import com.weldelin.Unluckyninja.KingOfRiddle.KingOfRiddle;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Ask implements CommandExecutor{

	private KingOfRiddle plugin;
	private static String prefix = "";
	private static String question = "";
	
	public Ask(KingOfRiddle plugin){
		this.plugin = plugin;
	}
		
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender.hasPermission("riddle.giver")){
			if(cmd.getName().equalsIgnoreCase("riddle")){
				if (args.length < 1){
					sender.sendMessage(ChatColor.RED + "[KOR] Where is the question?");
					return false;
				}
				question = "";
				prefix = "";
				for (int i = 0; i < args.length; i++){
					if (i > 0){
						question += " ";
					}
					question += args[i];
				}
				final String questionToBroadcast = ChatColor.RED + "[KOR]" + ChatColor.DARK_PURPLE + "[Question] " + question;
				Bukkit.broadcastMessage(questionToBroadcast);
				// The prefix is "$ " for money rewards. An empty reward replaces it with a grey
				// None, so the line reads [Rewards] None instead of a blank amount.
				if (Rewards.getType()){
					prefix = "$ ";
				}
				if ("".equals(Rewards.getRewards())){
					prefix = ChatColor.DARK_GRAY + "None";
				}
				String broadcastRewards = ChatColor.RED + "[KOR]" + ChatColor.GOLD + "[Rewards] " + prefix + ChatColor.GOLD + Rewards.getRewards();
				Bukkit.broadcastMessage(broadcastRewards);
				// Type false marks an item reward, which the listener pays with the console give
				// command.
				if (!Rewards.getType()){
					broadcastRewards = ChatColor.RED + "[KOR][Tips] You have to make room for the Material rewards.";
					Bukkit.broadcastMessage(broadcastRewards);
				}
				return true;
			}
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
