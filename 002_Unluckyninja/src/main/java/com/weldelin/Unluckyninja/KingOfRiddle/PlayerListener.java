/*
 * Checks each chat message against the current riddle answer. When a player with riddle.solver
 * types it exactly, the win is broadcast and the reward is paid through console commands, with
 * Rewards.getType choosing between them. The shared answer and reward fields are then reset.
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

public class PlayerListener implements Listener {
	
	@EventHandler
	public void onPlayerChatEvent(PlayerChatEvent event) throws Exception{
		Player solver = event.getPlayer();
		// The match is exact and case-sensitive: with the answer "blue sky", typing "Blue sky"
		// does not win.
		if(solver.hasPermission("riddle.solver") && event.getMessage().equals(Answer.getAnswer())){
			event.setMessage(ChatColor.AQUA + event.getMessage());
			Bukkit.broadcastMessage(ChatColor.GREEN + "[Congratulations!] " + solver.getDisplayName() + ChatColor.RED + " has solved this riddle!");
			if("".equals(Rewards.getRewards())){
				// A riddle with no reward set is won with nothing given.
			}else if(Rewards.getType()){
				// For a money reward, rewards holds the sum, so "50" dispatches "money give <name>
				// 50"; a money command must exist on the server.
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "money give " + solver.getName() + " " + Rewards.getRewards());
				solver.sendMessage(ChatColor.RED + "[Tips] $" + ChatColor.GOLD + Rewards.getRewards() + ChatColor.GREEN + " have been given to you.");
			}else{
				// For an item reward, rewards is "<MATERIAL> <amount>", so this dispatches "give
				// <name> DIAMOND 5".
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "give " + solver.getName() + " " + Rewards.getRewards());
				solver.sendMessage(ChatColor.RED + "[Tips] " + ChatColor.GOLD + Rewards.getAmount() + " " + Rewards.getMat() + "(s)" + ChatColor.GREEN + " have been given to you.");
			}
			// Resetting after the payout keeps the same answer and reward from being reused for a
			// later message.
			Ask.setAnswer("");
			Answer.setAnswer("");
			Rewards.setRewards("");
			Rewards.setAmount("");
			Rewards.setMat(null);
		}
	}

}
