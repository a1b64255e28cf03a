/*
 * Runs the plug-in twice against one config file: an op turns the switch on and toggles the
 * language, then after a restart a plain player can edit a stick and gets English replies and the
 * editing entries on Tab.
 */
package de.fenranex.edititem;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class MainTest {
    @Test
    void onEnableRegistersEditItemAndRestoresSwitchAndLanguageFromTheConfig() throws Exception {
        PluginServer first = PluginServer.start();
        first.run("join Steve op", "cmd Steve /edititem enable", "cmd Steve /edititem toggle");
        first.stop();

        // restart keeps the file that the first run wrote, unlike start, which deletes it.
        PluginServer second = PluginServer.restart();
        second.run("join Alex", "hold Alex STICK");
        assertEquals(List.of("[Alex] §aSuccessfully changed! You added the Enchantment Glint!"),
                second.run("cmd Alex /edititem enchant glint_only"));
        assertEquals(List.of("Alex is offered [lore, name, reset, enchant, help]"), second.run("tab Alex /edititem "));
    }
}
