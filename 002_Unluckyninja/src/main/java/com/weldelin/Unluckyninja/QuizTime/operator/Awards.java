/*
 * Sets the quiz award with /qsaward <money|item> <amount>. Money awards are whole numbers paid
 * through Vault; item awards take a material name or numeric id and become a console give command
 * on solve. In the static fields, awards is the payload used on payout, awardsname is the text for
 * {AWARDS}, type is true for money, and mat is the matched material or null.
 */
package com.weldelin.Unluckyninja.QuizTime.operator;

import com.weldelin.Unluckyninja.QuizTime.QuizTime;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;

public class Awards implements CommandExecutor {

	private QuizTime QT;

	/**
	 * type starts true and awards starts empty, which Ask shows as no award.
	 */
	private static boolean type = true;
	private static String awards = "";
	private static String amount = "";
	private static String awardsname = "";
	private static Material mat = null;

	private static Configuration strings = QuizTime.strings;
	private static String language = QuizTime.language;

	public Awards(QuizTime QT){
		this.QT = QT;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(sender.hasPermission("quiz.giver"))
			if(cmd.getName().equalsIgnoreCase("qsaward")){
				if(args.length != 2){
					sender.sendMessage(QT.StrCha(strings.getString(language + ".onSetAwards.wrongLength")));
					return false;
				}
				// These are cleared before validation, so a rejected command leaves the quiz with
				// no award.
				awards = "";
				awardsname = "";
				amount = args[1];

				if("money".equalsIgnoreCase(args[0])){
					// The winner is paid through Vault's economy, as a whole number.
					if(QuizTime.econ == null){
						sender.sendMessage(QT.StrCha(strings.getString(language + ".onSetAwards.noEconomy")));
						return false;
					}
					try{
						Integer.parseInt(args[1]);
					}catch(NumberFormatException nfe){
						sender.sendMessage(QT.StrCha(strings.getString(language + ".onSetAwards.notANumber")));
						return false;
					}
					// The prefix is set here so the broadcast below can show it through {PREFIX}.
					Ask.prefix = "$ ";
					mat = null;
					type = true;
					awards = args[1];

					awardsname = args[1];
					// Broadcasts when a question is already live; otherwise only the sender is
					// told.
					if(!awards.equals("") && !Ask.getQuestion().equals(""))
						Bukkit.broadcastMessage(QT.StrCha(strings.getString(language + ".onSetAwards.showBroadcast")));
					else
						sender.sendMessage(QT.StrCha(strings.getString(language + ".onSetAwards.showPMessage")));

					return true;
				}else{
					// type and prefix change before the material is checked, so they stay changed
					// if the name is rejected.
					type = false;
					Ask.prefix = "";

					mat = Material.matchMaterial(args[0]);
					// fall back to a numeric item id; unknown names leave mat null
					if(mat == null){
						try{
							mat = Material.getMaterial(Integer.parseInt(args[0]));
						}catch(NumberFormatException nfe){
							mat = null;
						}
					}

					if(mat != null){
						// For "diamond 5", awardsname becomes "5 DIAMOND" and awards becomes
						// "diamond 5", which the chat listener sends as "give <player> diamond 5".
						// The amount is passed on as typed.
						awardsname = args[1] + " " + mat.toString();
						awards = args[0] + " " + args[1];
						if(!awards.equals("") && !Ask.getQuestion().equals(""))
							Bukkit.broadcastMessage(QT.StrCha(strings.getString(language + ".onSetAwards.showBroadcast")));
						else
							sender.sendMessage(QT.StrCha(strings.getString(language + ".onSetAwards.showPMessage")));

						return true;
					}else{
						sender.sendMessage(QT.StrCha(strings.getString(language + ".onSetAwards.wrongType")));
						return false;
					}
				}
			}
		return false;
	}

	public static String getAwards(){
		return awards;
	}

	public static void setAwards(String Awards){
		awards = Awards;
	}

	public static String getAwardsName(){
		return awardsname;
	}

	public static void setAwardsName(String name){
		awardsname = name;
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
