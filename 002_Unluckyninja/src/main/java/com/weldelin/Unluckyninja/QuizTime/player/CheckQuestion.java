/*
 * Serves the repeat command: while a question is set, it resends the question and awards lines,
 * then possibly tips for quiz.solver holders, or a no-permission note for others.
 */
package com.weldelin.Unluckyninja.QuizTime.player;

import com.weldelin.Unluckyninja.QuizTime.QuizTime;
import com.weldelin.Unluckyninja.QuizTime.operator.Ask;
import com.weldelin.Unluckyninja.QuizTime.operator.Awards;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;

public class CheckQuestion implements CommandExecutor {

	private QuizTime QT;
	/**
	 * Read from QuizTime once, at class initialization; later changes to those fields are not seen
	 * here.
	 */
	private static Configuration config = QuizTime.config;
	private static Configuration strings = QuizTime.strings;
	private static String language = QuizTime.language;

	public CheckQuestion(QuizTime QT) {
		this.QT = QT;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		
		if (cmd.getName().equalsIgnoreCase("repeat")) {
			// An empty question means no quiz is running; returning false lets Bukkit print the
			// usage text.
			if ("".equals(Ask.getQuestion())) {
				sender.sendMessage(QT.StrCha(strings.getString(language
						+ ".onSelfRepeat.noQuiz")));
				return false;
			} else {
				sender.sendMessage(QT.StrCha(strings.getString(language
						+ ".onQuiz.showQuestion")));
				sender.sendMessage(QT.StrCha(strings.getString(language
						+ ".onQuiz.showAwards")));

				if (sender.hasPermission("quiz.solver")) {
					// Tips go out only when Awards.getType() is false and showTipsWhenQuiz is
					// enabled.
					if (!Awards.getType()) {
						if (config.getBoolean("showTipsWhenQuiz")) {
							sender.sendMessage(QT.StrCha(strings
									.getString(language + ".onQuiz.showTips")));
						}
					}
				} else {
					sender.sendMessage(QT.StrCha(strings.getString(language
							+ ".onSelfRepeat.noPermission")));
				}

				return true;
			}
		}

		return false;
	}

}
