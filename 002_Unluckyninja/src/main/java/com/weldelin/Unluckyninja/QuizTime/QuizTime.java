/*
 * Plugin entry point. On enable it loads the main config and the language strings, looks up a
 * Vault economy, creates one executor per command and registers the chat listener. Its static
 * fields hold the state that the other classes read. StrCha turns a strings.yml template into chat
 * text using the current quiz state.
 */
package com.weldelin.Unluckyninja.QuizTime;

import com.weldelin.Unluckyninja.QuizTime.operator.Answer;
import com.weldelin.Unluckyninja.QuizTime.operator.Ask;
import com.weldelin.Unluckyninja.QuizTime.operator.AutoBroadcast;
import com.weldelin.Unluckyninja.QuizTime.operator.Awards;
import com.weldelin.Unluckyninja.QuizTime.player.CheckQuestion;

import java.util.logging.Logger;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.ChatColor;
import org.bukkit.configuration.Configuration;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class QuizTime extends JavaPlugin{
	private Ask ask;
	private Answer answer;
	private Awards award;
	private CheckQuestion repeat;
	private AutoBroadcast autobc;
	
	public static Economy econ = null;
	public static Permission perms = null;
	public static Chat chat = null;
	
	private static final Logger log = Logger.getLogger("Minecraft");
	public static Configuration config;
	
	public static Strings string;
	public static Configuration strings;
	public static String language;
	
	public void onEnable(){
		try{
			saveResource("strings.yml", false);
			saveResource("strings.yml", false);
			setupEconomy();
		}finally{
			config = getConfig();
			config.options().copyDefaults(true);
			
			string = new Strings(this);
			strings = string.getConfig();
			language = string.getLanguage();
		}
		// Executors are created only after strings and language are set, because each class copies
		// those statics into its own fields when first initialized.
		ask = new Ask(this);
		answer = new Answer(this);
		award = new Awards(this);
		repeat = new CheckQuestion(this);
		autobc = new AutoBroadcast(this);
		
		getCommand("quiz").setExecutor(ask);
		getCommand("qsaward").setExecutor(award);
		getCommand("qsanswer").setExecutor(answer);
		getCommand("repeat").setExecutor(repeat);
		getCommand("autoquiz").setExecutor(autobc);
		
		getServer().getPluginManager().registerEvents(new PlayerListener(this), this);

		log.info(String.format(this.StrCha(strings.getString(language + ".onEnable"))));
	}

	public void onDisable(){
		log.info(String.format(this.StrCha(strings.getString(language + ".onDisable"))));
	}

	/**
	 * Colour codes written with & are translated before placeholders are filled, so a value from
	 * quiz state, such as a question typed as "&cHi", stays literal.
	 */
	public String StrCha(String string){
		string = ChatColor.translateAlternateColorCodes('&', string);
		string = string.replace("{QUESTION}", Ask.getQuestion());
		string = string.replace("{AWARDS}", Awards.getAwardsName());
		string = string.replace("{ANSWER}", Answer.getAnswer());
		string = string.replace("{PREFIX}", Ask.getPrefix());
		string = string.replace("{PLUGINNAME}", this.getDescription().getName());
		string = string.replace("{VERSION}", this.getDescription().getVersion());
		return string;
	}

	/**
	 * Leaves econ null when no Vault economy is registered, and Awards then rejects money awards.
	 */
	private boolean setupEconomy(){
		RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
		if(economyProvider != null){
			econ = economyProvider.getProvider();
		}
		return econ != null;
	}
}
