/*
 * Ends a quiz from chat. When a player with quiz.solver types exactly the stored answer while a
 * question is set, it recolours the message, announces the winner and pays the award. It then
 * clears the question, answer and award state shared through the static fields of Ask, Answer and
 * Awards, and stops any repeating announcement.
 */
package com.weldelin.Unluckyninja.QuizTime;

import com.weldelin.Unluckyninja.QuizTime.operator.Answer;
import com.weldelin.Unluckyninja.QuizTime.operator.Ask;
import com.weldelin.Unluckyninja.QuizTime.operator.AutoBroadcast;
import com.weldelin.Unluckyninja.QuizTime.operator.Awards;

import org.bukkit.Bukkit;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.scheduler.BukkitScheduler;

public class PlayerListener implements Listener {
	private QuizTime QT;
	private static BukkitScheduler sche = Bukkit.getScheduler();

	/**
	 * These values are copied once, when this class is first initialized, which happens after
	 * onEnable has assigned QuizTime.strings and QuizTime.language.
	 */
	private static Configuration strings = QuizTime.strings;
	private static String language = QuizTime.language;

	public PlayerListener(QuizTime QT){
		this.QT = QT;
	}

	@EventHandler
	public void onPlayerChatEvent(PlayerChatEvent event) throws Exception{
		Player solver = event.getPlayer();

		if(solver.hasPermission("quiz.solver"))
			if(event.getMessage().equals(Answer.getAnswer()) && !Ask.getQuestion().equals("")){
				event.setMessage(QT.StrCha(strings.getString(language + ".onQuizSolved.answerColor")).replace("{PLAYERSAID}", event.getMessage()));

				Bukkit.broadcastMessage(QT.StrCha(strings.getString(language + ".onQuizSolved.congratulations")).replace("{PLAYER}", solver.getDisplayName()));

				// Money awards have type true and no material, so the stored string is an integer
				// and "100" deposits 100. Item awards hold "<item> <amount>" and become a console
				// give command.
				if("".equals(Awards.getAwards())){
					// A quiz with no award (None) is won with nothing paid.
				}else if(Awards.getType() && Awards.getMat() == null)
					QuizTime.econ.depositPlayer(solver.getName(), Integer.parseInt(Awards.getAwards()));
				else{
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "give " + solver.getName() + " " + Awards.getAwards());
					solver.sendMessage(QT.StrCha(strings.getString(language + ".onQuizSolved.gainAwardsTips")));
				}

				// The reset comes after the broadcasts so that {QUESTION}, {ANSWER} and {AWARDS}
				// still resolve in them; type and mat keep their values.
				Ask.setQuestion("");
				Answer.setAnswer("");
				Awards.setAwards("");
				Awards.setAmount("");
				Awards.setAwardsName("");

				if(AutoBroadcast.getTask() != -1){
					sche.cancelTask(AutoBroadcast.getTask());
					AutoBroadcast.setTask(-1);
				}
			}
	}

}
