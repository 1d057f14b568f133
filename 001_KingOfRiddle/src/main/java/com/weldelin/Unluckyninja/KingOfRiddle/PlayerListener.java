/*
 * Watches chat for the current answer. When a player holding riddle.solver sends an exact match,
 * it announces the winner, pays the reward through console commands and clears the riddle. It
 * reads the static state that the Answer, Ask and Rewards commands set, and resets that state
 * afterwards, so each riddle can be won only once.
 */
package com.weldelin.Unluckyninja.KingOfRiddle;

import com.weldelin.Unluckyninja.KingOfRiddle.operator.Answer;
import com.weldelin.Unluckyninja.KingOfRiddle.operator.Ask;
import com.weldelin.Unluckyninja.KingOfRiddle.operator.Rewards;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class PlayerListener implements Listener{

	@EventHandler
	public void onPlayerChatEvent(PlayerChatEvent event) throws Exception{
		final Player solver = event.getPlayer();
		if (solver.hasPermission("riddle.solver")){
			// The comparison is exact and case sensitive. The answer is the rseta arguments joined
			// by single spaces.
			if (event.getMessage().equals(Answer.getAnswer())){
				event.setMessage(ChatColor.AQUA + event.getMessage());
				final String message = ChatColor.RED + "[KOR]" + ChatColor.GREEN + "[Congratulations!] " + solver.getDisplayName() + ChatColor.RED + " has solved this riddle!";
				Bukkit.broadcastMessage(message);
				// Type true means a money reward, so the console runs a command such as money give
				// Steve 100 with the stored amount.
				if ("".equals(Rewards.getRewards())){
					// A riddle with no reward set is won with nothing given.
				}else if (Rewards.getType()){
					final String EcoCommand = "money give " + solver.getName() + " " + Rewards.getRewards(); 
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), EcoCommand);
					solver.sendMessage(ChatColor.RED + "[KOR][Tips] $" + ChatColor.GOLD + Rewards.getRewards() + ChatColor.GREEN + " have been given to you.");
				}else{
					final String command = "give " + solver.getName() + " " + Rewards.getRewards(); 
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
					solver.sendMessage(ChatColor.RED + "[KOR][Tips] " + ChatColor.GOLD + Rewards.getAmount() + " " + Rewards.getMat() + "(s)" + ChatColor.GREEN + " have been given to you.");
				}	
				// Clearing the question makes repeat report that there is no riddle. The reward
				// type keeps its last value.
				Ask.setQuestion("");
				Answer.setAnswer("");
				Rewards.setRewards("");
				Rewards.setAmount("");
				Rewards.setRewardsName("");
				Rewards.setMat(null);
			}
		}
	}
		
}
