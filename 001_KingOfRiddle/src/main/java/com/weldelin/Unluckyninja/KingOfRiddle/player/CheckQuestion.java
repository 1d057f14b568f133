/*
 * Lets any sender see the current riddle and its reward again through the repeat command. It reads
 * the static state kept by Ask and Rewards, and no permission is needed to view it.
 */
package com.weldelin.Unluckyninja.KingOfRiddle.player;

import com.weldelin.Unluckyninja.KingOfRiddle.KingOfRiddle;
import com.weldelin.Unluckyninja.KingOfRiddle.operator.Ask;
import com.weldelin.Unluckyninja.KingOfRiddle.operator.Rewards;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CheckQuestion implements CommandExecutor{

	@SuppressWarnings("unused")
	private KingOfRiddle plugin;
	
	public CheckQuestion(KingOfRiddle plugin){
		this.plugin = plugin;
	}
		
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("repeat")){
			// An empty question means no riddle has been set yet, or the last one was solved,
			// because the chat listener clears the question on a win.
			if ("".equals(Ask.getQuestion())){
				sender.sendMessage(ChatColor.RED + "[KOR] There hasn't been a riddle yet");
				return false;
			}
			final String question = ChatColor.RED + "[KOR]" + ChatColor.DARK_PURPLE + "[Question] " + Ask.getQuestion();
			final String rewards = ChatColor.RED + "[KOR]" + ChatColor.GOLD + "[Rewards] " + Ask.getPrefix() + ChatColor.GOLD + Rewards.getRewards();		
			sender.sendMessage(question);
			sender.sendMessage(rewards);
			// Only senders with riddle.solver get the inventory tip. Everyone else is told they
			// cannot answer, which matches the permission the chat listener checks.
			if (sender.hasPermission("riddle.solver")){
				if (!Rewards.getType()){
					sender.sendMessage(ChatColor.RED + "[KOR][Tips] You have to make room for the Material rewards.");
				}
			}else{
				sender.sendMessage(ChatColor.RED + "[KOR] However, you don't have the permission to solve it!");
			}
			return true;
		}
		return false;
	}
}
