/*
 * Handles rsetr, letting a sender with riddle.giver set the next riddle's reward as money or an
 * item. Results go to static fields that the chat listener reads: type picks the money or give
 * command, and rewards is the text passed after the player name. amount and mat only feed the
 * winner's message. Invalid input returns before any field changes, so the earlier reward stays.
 */
package com.weldelin.Unluckyninja.KingOfRiddle.operator;

import com.weldelin.Unluckyninja.KingOfRiddle.KingOfRiddle;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Rewards implements CommandExecutor{
	private KingOfRiddle plugin;
	private static boolean type = true;//true = money,false = items.
	private static String rewards = "";
	private static String amount = "";
	private static Material mat = null;

	
	public Rewards(KingOfRiddle plugin) {
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!sender.hasPermission("riddle.giver")){
			return false;
		}
		if(cmd.getName().equalsIgnoreCase("rsetr")){
			// Exactly two arguments are needed, as in "rsetr money 100" or "rsetr DIAMOND 5".
			if(args.length != 2){
				sender.sendMessage(ChatColor.RED + "There must be two arguments.");
				return false;
			}
			if("money".equals(args[0])){
				type = true;
				// The sum is stored as typed and is not checked; mat keeps its old value.
				rewards = args[1];
				amount = args[1];
				Bukkit.broadcastMessage(ChatColor.RED + "The Rewards has been changed to: " + ChatColor.GOLD + "$ " + args[1]);
				return true;
			}
			// The enum name is tried first, then a numeric item id such as "264"; text that is
			// neither fails parseInt and ends as null.
			Material material = Material.getMaterial(args[0]);
			if(material == null){
				// not a material name, try it as a numeric item id
				try{
					material = Material.getMaterial(Integer.parseInt(args[0]));
				}catch(NumberFormatException e){
					material = null;
				}
			}
			if(material == null){
				sender.sendMessage(ChatColor.RED + "Rewards can just be items or money.");
				return false;
			}
			mat = material;
			amount = args[1];

			// With the args DIAMOND 5 this gives "DIAMOND 5", which the listener appends to "give
			// <name> ".
			rewards = mat.name() + " " + args[1];
			Bukkit.broadcastMessage(ChatColor.RED + "The Rewards has been changed to: " + ChatColor.GOLD + rewards);
			type = false;
			return true;
		}
		return false;
	}

	public static String getRewards() {
		return rewards;
	}

	public static void setRewards(String value) {
		rewards = value;
	}

	public static boolean getType() {
		return type;
	}


	public static void setType(boolean bool) {
		type = bool;
	}

	public static Material getMat() {
		return mat;
	}

	public static void setMat(Material material) {
		mat = material;
	}


	public static String getAmount() {
		return amount;
	}


	public static void setAmount(String value) {
		amount = value;
	}
	
}
