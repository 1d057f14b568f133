/*
 * Stores the riddle reward in static fields. The rsetr command sets them, and the riddle
 * broadcast, the repeat command and the paying chat listener read them. The first argument is
 * either money or an item, given by material name or numeric id; the second argument is the
 * amount. The type flag chooses between money and items and starts as money.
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
	/**
	 * True means money and false means items. The listener clears the other fields after a win but
	 * leaves this one alone.
	 */
	private static boolean type = true;
	private static String rewards = "";
	private static String amount = "";
	private static String rewardsname = "";
	private static Material mat = null;
	public Rewards(KingOfRiddle plugin){
		this.plugin = plugin;
	}
		
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender.hasPermission("riddle.giver")){
			if(cmd.getName().equalsIgnoreCase("rsetr")){
				if (args.length != 2){
					sender.sendMessage(ChatColor.RED + "[KOR] There must be two arguments.");
					return false;
				}	
				// A refused item leaves the reward before it, amount and item included.
				if ("money".equals(args[0])){
					type = true;
					rewards = args[1];
					amount = args[1];
					final String message = ChatColor.RED + "[KOR] The Rewards has been changed to: " + ChatColor.GOLD + "$ " + args[1];
					Bukkit.broadcastMessage(message);
					return true;
				}
				else{
					Material material = Material.getMaterial(args[0]);
					if (material == null){
						// not a material name, try it as a numeric item id
						try{
							// Input that is not a number leaves material null, which ends in the
							// items-or-money error below.
							material = Material.getMaterial(Integer.parseInt(args[0]));
						}catch (NumberFormatException e){
							material = null;
						}
					}
					if (material != null){
						mat = material;
						amount = args[1];
						// For /rsetr STONE 5, rewards becomes "STONE 5", which is appended to the
						// give command, and rewardsname becomes "5 STONE" for display.
						rewards = args[0] + " " + args[1];
						rewardsname = args[1] + " " + mat.name();
						final String message = ChatColor.RED + "[KOR] The Rewards has been changed to: " + ChatColor.GOLD + rewardsname;
						Bukkit.broadcastMessage(message);
						type = false;
						return true;
					}
					sender.sendMessage(ChatColor.RED + "[KOR] Rewards can just be items or money.");
					return false;
				}
			}
		}
		return false;
	}
	
	public static String getRewards(){
		return rewards;
	}
	
	public static void setRewards(String newRewards){
		rewards = newRewards;
	}
	
	public static String getRewardsName(){
		return rewardsname;
	}
	
	public static void setRewardsName(String RewardsName){
		rewardsname = RewardsName;
	}

	public static boolean getType(){
		return type;
	}

	public static void setType(boolean bool){
		type = bool;
	}
	
	public static Material getMat(){
		return mat;
	}
	
	public static void setMat(Material material){
		mat = material;
	}
	
	public static String getAmount(){
		return amount;
	}
	
	public static void setAmount(String Amount){
		amount = Amount;
	}
}
