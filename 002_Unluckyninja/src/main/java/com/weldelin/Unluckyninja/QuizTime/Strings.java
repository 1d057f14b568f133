/*
 * Loads the language file strings.yml from the plugin's data folder, with the copy bundled in the
 * jar as defaults. It also reports which language section the main config selects; message keys
 * elsewhere are built as that language plus a path such as ".onQuiz.noQuiz".
 */
package com.weldelin.Unluckyninja.QuizTime;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Strings {
	private QuizTime QT;
	private FileConfiguration QTStrings = null;
	private File QTStringsFile = null;

	public Strings(QuizTime QT){
		this.QT = QT;
	}

	public void loadConfig() {
		if(QTStringsFile == null)
			QTStringsFile = new File(QT.getDataFolder(), "strings.yml");

		QTStrings = YamlConfiguration.loadConfiguration(QTStringsFile);

		InputStream defConfigStream = QT.getResource("strings.yml");
		if(defConfigStream != null){
			@SuppressWarnings("deprecation")
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
			QTStrings.setDefaults(defConfig);
		}
	}

	/**
	 * Loads lazily on the first call; later calls return the same object until loadConfig runs
	 * again.
	 */
	public FileConfiguration getConfig(){
		if(QTStrings == null)
			loadConfig();
		return QTStrings;
	}

	/**
	 * Does nothing before the first load.
	 */
	public void saveConfig(){
		if(QTStrings == null || QTStringsFile == null)
			return;
		try{
			QTStrings.save(QTStringsFile);
		} catch (IOException ex){
			Logger.getLogger(JavaPlugin.class.getName()).log(Level.SEVERE, "Could not save config to " + QTStringsFile, ex);
		}
	}

	public String getLanguage() {
		return QT.getConfig().getString("language");
	}
}
