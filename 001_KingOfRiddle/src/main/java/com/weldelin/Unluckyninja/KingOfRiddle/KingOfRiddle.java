/*
 * Runs a server-wide riddle game. On enable it creates one executor per command, binds them to
 * riddle, rsetr, rseta and repeat, and registers the chat listener that checks answers. The
 * executors keep the riddle in static fields, so these instances only carry the plugin reference.
 */
package com.weldelin.Unluckyninja.KingOfRiddle;

import com.weldelin.Unluckyninja.KingOfRiddle.operator.Answer;
import com.weldelin.Unluckyninja.KingOfRiddle.operator.Ask;
import com.weldelin.Unluckyninja.KingOfRiddle.operator.Rewards;
import com.weldelin.Unluckyninja.KingOfRiddle.player.CheckQuestion;

import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class KingOfRiddle extends JavaPlugin{
	Logger log = Logger.getLogger("Minecraft");
	private Ask ask;
	private Answer answer;
	private Rewards reward;
	private CheckQuestion repeat;
	
	public void onEnable(){
		ask = new Ask(this);
		answer = new Answer(this);
		reward = new Rewards(this);
		repeat = new CheckQuestion(this);
		// Bukkit's getCommand returns null for a name that is not declared in the plugin
		// description, so each of these names must be declared there.
		getCommand("riddle").setExecutor(ask);
		getCommand("rsetr").setExecutor(reward);
		getCommand("rseta").setExecutor(answer);
		getCommand("repeat").setExecutor(repeat);
		getServer().getPluginManager().registerEvents(new PlayerListener(), this);
		log.info("[KOR] KingOfRiddle has been enabled. [v1.1](by:ExampleAuthor)");
	}
	
	public void onDisable(){
		log.info("[KOR] KingOfRiddle has been disabled. [v1.1](by:ExampleAuthor)");
	}
	
}
