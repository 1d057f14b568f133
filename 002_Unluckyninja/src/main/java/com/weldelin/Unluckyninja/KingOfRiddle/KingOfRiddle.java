/*
 * Starts the riddle plugin: it routes the riddle, rsetr and rseta commands to Ask, Rewards and
 * Answer executors and registers the chat listener; answer and reward live in static fields of
 * Answer and Rewards, not in these instances.
 */
package com.weldelin.Unluckyninja.KingOfRiddle;

import com.weldelin.Unluckyninja.KingOfRiddle.operator.Answer;
import com.weldelin.Unluckyninja.KingOfRiddle.operator.Ask;
import com.weldelin.Unluckyninja.KingOfRiddle.operator.Rewards;

import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class KingOfRiddle extends JavaPlugin{
	private Ask ask;
	private Answer answer;
	private Rewards reward;
	Logger log = Logger.getLogger("Minecraft");
	
	public void onEnable(){
		ask = new Ask(this);
		answer = new Answer(this);
		reward = new Rewards(this);
		// getCommand returns null for a name missing from plugin.yml, so all three commands must
		// be declared there.
		getCommand("riddle").setExecutor(ask);
		getCommand("rsetr").setExecutor(reward);
		getCommand("rseta").setExecutor(answer);
        getServer().getPluginManager().registerEvents(new PlayerListener(),this);
        
        log.info("[v1.0] KingOfRiddle has been enabled.");
	}
	
	public void onDisable(){
		log.info("[v1.0] KingOfRiddle has been disabled.");
	}
}
