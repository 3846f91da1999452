package com.example.chocobowhistles;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.neoforged.fml.loading.FMLPaths;

public final class ChocoboSoundSettings {
    private static boolean kwehEnabled = true;
    private static boolean musicEnabled = true;

    private ChocoboSoundSettings() {
    }

    public static boolean isKwehEnabled() {
        return kwehEnabled;
    }

    public static boolean isMusicEnabled() {
        return musicEnabled;
    }

    public static void setKwehEnabled(boolean enabled) {
        kwehEnabled = enabled;
        save();
    }

    public static void setMusicEnabled(boolean enabled) {
        musicEnabled = enabled;
        save();
    }

    public static void load() {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(file())) {
            properties.load(reader);
        } catch (IOException ignored) {
            // Missing or unreadable: the defaults stay.
        }
        kwehEnabled = Boolean.parseBoolean(properties.getProperty("kweh", "true"));
        musicEnabled = Boolean.parseBoolean(properties.getProperty("music", "true"));
    }

    private static void save() {
        Properties properties = new Properties();
        properties.setProperty("kweh", Boolean.toString(kwehEnabled));
        properties.setProperty("music", Boolean.toString(musicEnabled));
        try {
            Files.createDirectories(file().getParent());
            try (Writer writer = Files.newBufferedWriter(file())) {
                properties.store(writer, null);
            }
        } catch (IOException ignored) {
            // Not saved: the setting holds until the game closes.
        }
    }

    private static Path file() {
        return FMLPaths.CONFIGDIR.get().resolve("chocobowhistles-client.properties");
    }
}
