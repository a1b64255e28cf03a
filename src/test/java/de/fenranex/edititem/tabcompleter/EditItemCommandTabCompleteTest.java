/*
 * Presses Tab after /edititem as each player and checks the list offered, which depends on the
 * player's permission, the enable switch, the words typed so far and the prefix of the last word.
 */
package de.fenranex.edititem.tabcompleter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.fenranex.edititem.PluginServer;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EditItemCommandTabCompleteTest {
    private PluginServer server;

    @BeforeEach
    void start() throws Exception {
        server = PluginServer.start();
        server.run("join Steve op", "join Alex");
    }

    private String offered(String player, String line) {
        return server.run("tab " + player + " /edititem " + line).get(0);
    }

    @Test
    void offersWhatEachPlayerMayUse() {
        assertEquals("Alex is offered [ask, help]", offered("Alex", ""));
        // Alex may use neither enable nor enchant, so the prefix e leaves nothing.
        assertEquals("Alex is offered []", offered("Alex", "e"));
        assertEquals("Steve is offered [lore, name, reset, enchant, enable, disable, toggle, help]", offered("Steve", ""));
        // Filtering by a prefix gives enable before enchant, unlike the order of the full list.
        assertEquals("Steve is offered [enable, enchant]", offered("Steve", "en"));
        assertEquals("Steve is offered [disable]", offered("Steve", "d"));
        // A trailing space makes an empty last word, which both lore options match.
        assertEquals("Steve is offered [empty, clear]", offered("Steve", "lore "));
        assertEquals("Steve is offered [glint_only]", offered("Steve", "enchant g"));
        assertEquals("Steve is offered [color]", offered("Steve", "name Blade "));
        // Colour names are filtered by the prefix of the fourth word.
        assertEquals("Steve is offered [dark_green, dark_gray]", offered("Steve", "name Blade color dark_g"));
        assertEquals("Steve is offered [blue, black]", offered("Steve", "lore Old color bl"));
    }

    @Test
    void theSwitchOpensTheEditingEntriesButNotTheAdminOnes() {
        server.run("cmd Steve /edititem enable");
        // With the switch on, Alex gets the four editing entries, but enable, disable and toggle
        // stay hidden from him.
        assertEquals("Alex is offered [lore, name, reset, enchant, help]", offered("Alex", ""));
        assertEquals("Alex is offered [enchant]", offered("Alex", "e"));
        // No entry offered to Alex starts with t.
        assertEquals("Alex is offered []", offered("Alex", "t"));
    }

    @Test
    void unknownWordsFallBackToPlayerNames() {
        // A word the completer offers nothing for gets the online players whose names start with
        // the last word.
        assertEquals("Steve is offered [Steve]", offered("Steve", "S"));
        assertEquals("Steve is offered [Steve]", offered("Steve", "name Blade color red S"));
    }
}
