/*
 * Keeps two client sound switches, kweh and music, in a static Properties table backed by a
 * properties file in the game's config folder. load() clears the table and rereads the file, and
 * set() writes one key and then saves the whole table. Both getters treat only the exact text
 * "false" as off, so a missing key, a missing file or any other value means on.
 */
package com.example.chocobowhistles;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.neoforged.fml.loading.FMLPaths;

public final class ChocoboSoundSettings {
    private static final Properties SETTINGS = new Properties();

    private ChocoboSoundSettings() {
    }

    public static boolean isKwehEnabled() {
        return !"false".equals(SETTINGS.getProperty("kweh"));
    }

    public static boolean isMusicEnabled() {
        return !"false".equals(SETTINGS.getProperty("music"));
    }

    public static void load() {
        // Clearing first means a key that was deleted from the file goes back to on, rather than
        // keeping a value read earlier.
        SETTINGS.clear();
        try (Reader reader = Files.newBufferedReader(file())) {
            SETTINGS.load(reader);
        } catch (IOException ignored) {
            // Missing or unreadable: the defaults.
        }
    }

    // Switches the setting "kweh" or "music" and saves the file.
    public static void set(String setting, boolean enabled) {
        SETTINGS.setProperty(setting, Boolean.toString(enabled));
        try {
            // The config folder may not exist yet on a first save, and opening the writer would
            // fail without it.
            Files.createDirectories(file().getParent());
            try (Writer writer = Files.newBufferedWriter(file())) {
                SETTINGS.store(writer, null);
            }
        } catch (IOException ignored) {
            // Not saved: it holds until the game closes.
        }
    }

    private static Path file() {
        return FMLPaths.CONFIGDIR.get().resolve("chocobowhistles-client.properties");
    }
}
