/*
 * Drives /edititem through a fresh server for each test, with Steve as an op and Alex as a plain
 * player, and checks the exact lines each player receives and the held stack afterwards. Replies
 * start in German and switch to English after toggle, and the switch and the language are checked
 * in the saved config as well. The tests cover each subcommand, the permission and switch checks,
 * an empty hand, argument counts that no branch takes, and the quote-aware splitter.
 */
package de.fenranex.edititem.commands;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.fenranex.edititem.PluginServer;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EditItemCommandTest {
    /**
     * What the item line ends with for a stack whose meta was never changed: no name, no lore, no
     * enchantments and no flags.
     */
    private static final String PLAIN = " name=null lore=null enchants={} flags=[]";
    /**
     * The refusal that points a player without permission to /edititem ask, sent for name and lore
     * edits that carry a colour while the switch is off.
     */
    private static final String ASK_HINT = "§cDazu hast du im Moment keine Berechtigung! Verwende §a/edititem ask§c, um einen Antrag auf Verwendung zu stellen!";
    /**
     * The two-line usage of ask, which a player without permission gets for the other edits.
     */
    private static final List<String> ASK_USAGE = List.of("[Alex] §aDie Verwendung:", "[Alex] §a/edititem §6ask §7[§6message_with_underscores§7]");
    /**
     * Sent to Steve for any edit while his main hand is empty.
     */
    private static final String NO_ITEM = "[Steve] §cNimm ein Item in die Hand!";

    private PluginServer server;

    @BeforeEach
    void start() throws Exception {
        // start deletes the config file, so each test begins in German with the switch off,
        // whatever an earlier test saved.
        server = PluginServer.start();
        server.run("join Steve op", "join Alex");
    }

    /**
     * The first printed line of the item console line, for example Steve holds STICK x1 followed
     * by the meta.
     */
    private String item(String player) {
        return server.run("item " + player).get(0);
    }

    @Test
    void helpIsGermanByDefaultAndEnglishAfterToggle() {
        List<String> german = server.run("cmd Alex /edititem help");
        // Help reaches Alex too, without any permission, and has 13 lines in either language.
        assertEquals(13, german.size());
        assertEquals("[Alex] §aDie Verwendungsmöglichkeiten:", german.get(0));
        server.run("cmd Steve /edititem toggle");
        // Upper-case HELP still gives the help, so the subcommand word is matched without regard
        // to case.
        List<String> english = server.run("cmd Alex /edititem HELP");
        assertEquals(13, english.size());
        assertEquals("[Alex] §aThe uses:", english.get(0));
    }

    @Test
    void resetGivesBackPlainItemsOfTheSameMaterialAndAmount() {
        // Steve's stack of 16 gets a red name, the glint and a gray lore line before the reset.
        server.run("hold Steve DIAMOND_SWORD 16", "cmd Steve /edititem name Blade color red",
                "cmd Steve /edititem enchant glint_only", "cmd Steve /edititem lore Old color gray");
        assertEquals(List.of("[Steve] §aErfolgreich geändert! Dein Item wurde resettet!"), server.run("cmd Steve /edititem reset"));
        // The reset keeps material and amount but drops name, lore, enchantment and flag.
        assertEquals("Steve holds DIAMOND_SWORD x16" + PLAIN, item("Steve"));
    }

    @Test
    void enableBroadcastsSavesTheSwitchAndSaysAlreadyTheSecondTime() throws Exception {
        List<String> printed = server.run("cmd Steve /edititem enable");
        // Ten lines in all with two players online, and each of them gets the announcement.
        assertEquals(10, printed.size());
        assertTrue(printed.contains("[Alex] §c§lDer Befehl: §a§l/edititem §c§list nun für jeden aktiviert!"));
        assertTrue(printed.contains("[Steve] §c§lDer Befehl: §a§l/edititem §c§list nun für jeden aktiviert!"));
        // The switch is saved at edititem.state as 1.
        assertTrue(Files.readString(PluginServer.CONFIG).contains("state: 1"));
        // A second enable changes nothing and answers only Steve.
        assertEquals(List.of("[Steve] §cDer Befehl §a/edititem §cist schon für jeden activiert!"), server.run("cmd Steve /edititem enable"));
    }

    @Test
    void disableBroadcastsRemovesTheSwitchAndSaysAlreadyWhenOff() throws Exception {
        // With no saved switch, disable only tells Steve it is already off.
        assertEquals(List.of("[Steve] §cDer Befehl §a/edititem §cist schon für jeden deaktiviert!"), server.run("cmd Steve /edititem disable"));
        server.run("cmd Steve /edititem enable");
        List<String> printed = server.run("cmd Steve /edititem disable");
        assertEquals(10, printed.size());
        assertTrue(printed.contains("[Alex] §c§lDer Befehl: §a§l/edititem §c§list nun für jeden deaktiviert!"));
        // Disabling removes the key from the file rather than saving another value.
        assertFalse(Files.readString(PluginServer.CONFIG).contains("state"));
        server.run("hold Alex STICK");
        // Once off again, Alex is refused as before the enable.
        assertEquals(List.of("[Alex] " + ASK_HINT), server.run("cmd Alex /edititem name Blade color red"));
    }

    @Test
    void toggleSwitchesGermanToEnglishAndBackAndSavesIt() throws Exception {
        // The language announcement reaches every player, Alex included.
        List<String> printed = server.run("cmd Steve /edititem toggle");
        assertTrue(printed.contains("[Alex] §a§lThe language has been set to §6§lEnglish§a§l!"));
        // English is saved at edititem.lang as 1.
        assertTrue(Files.readString(PluginServer.CONFIG).contains("lang: 1"));
        // Replies change language at once: the already-off message now comes in English.
        assertEquals(List.of("[Steve] §cThe command §a/edititem §cis already deactivated for everyone!"), server.run("cmd Steve /edititem disable"));
        printed = server.run("cmd Steve /edititem toggle");
        assertTrue(printed.contains("[Alex] §a§lThe language has been set to §6§lGerman§a§l!"));
        // Toggling back removes the lang key, and German is the default again.
        assertFalse(Files.readString(PluginServer.CONFIG).contains("lang"));
        assertEquals(List.of("[Steve] §cDer Befehl §a/edititem §cist schon für jeden deaktiviert!"), server.run("cmd Steve /edititem disable"));
    }

    @Test
    void askBroadcastsTheRequestWithSpacesAndOtherWordsGetItsUsage() {
        // The request as broadcast: underscores in the argument become spaces, so need_a_sword
        // reads need a sword.
        String request = "§7[§6EditItem§7] §fAnfrage von: §cAlex§7» §aneed a sword";
        // Steve gets it before Alex, in the order they joined, though only Alex sent it.
        assertEquals(List.of("[Steve] " + request, "[Alex] " + request), server.run("cmd Alex /edititem ask need_a_sword"));
        // Alex, lacking permission, gets the ask usage for a name edit that has no colour part.
        assertEquals(ASK_USAGE, server.run("cmd Alex /edititem name Blade"));
    }

    @Test
    void enchantGlintOnlyAddsAHiddenEnchantment() {
        server.run("hold Steve STICK");
        assertEquals(List.of("[Steve] §aErfolgreich geändert! Du hast den Enchantmentglint hinzugefügt!"),
                server.run("cmd Steve /edititem enchant glint_only"));
        // The glint is DIG_SPEED at level 1 together with HIDE_ENCHANTS, so the enchantment itself
        // stays hidden.
        assertEquals("Steve holds STICK x1 name=null lore=null enchants={DIG_SPEED=1} flags=[HIDE_ENCHANTS]", item("Steve"));
    }

    @Test
    void loreEmptyStartsLoreOrAppendsABlankLine() {
        server.run("hold Steve STICK");
        assertEquals(List.of("[Steve] §aErfolgreich geändert! Du hast eine leere Linie in die Lore hinzugefügt!"),
                server.run("cmd Steve /edititem lore empty"));
        // On an item with no lore, lore empty starts the lore with a single line of one space.
        assertEquals("Steve holds STICK x1 name=null lore=[ ] enchants={} flags=[]", item("Steve"));
        server.run("cmd Steve /edititem lore Old color gray", "cmd Steve /edititem lore empty");
        // Each later lore empty appends another one-space line after the existing ones, giving
        // three lines here.
        assertEquals("Steve holds STICK x1 name=null lore=[ , §7Old,  ] enchants={} flags=[]", item("Steve"));
    }

    @Test
    void loreClearRemovesTheLoreAndAnswersInTheChosenLanguage() {
        server.run("hold Steve STICK", "cmd Steve /edititem lore Old color gray");
        assertEquals(List.of("[Steve] §aErfolgreich geändert! Du hast die Lore entfernt!"), server.run("cmd Steve /edititem lore clear"));
        assertEquals("Steve holds STICK x1" + PLAIN, item("Steve"));
        // A second clear finds no lore and is refused.
        assertEquals(List.of("[Steve] §cDein Item hat keine Lore, die entfernt werden könnte!"), server.run("cmd Steve /edititem lore clear"));
        // After toggle the same two cases answer in English.
        server.run("cmd Steve /edititem toggle", "cmd Steve /edititem lore Old color gray");
        assertEquals(List.of("[Steve] §aSuccessfully changed! You removed the lore!"), server.run("cmd Steve /edititem lore clear"));
        assertEquals(List.of("[Steve] §cYour item has no lore that could be removed!"), server.run("cmd Steve /edititem lore clear"));
    }

    @Test
    void nameSetsTheColouredDisplayNameWithSpaces() {
        server.run("hold Steve STICK");
        assertEquals(List.of("[Steve] §aErfolgreich geändert! Der neue Name deines Items lautet: §4Magic Sword§a!"),
                server.run("cmd Steve /edititem name Magic_Sword color dark_red"));
        // Underscores in the name become spaces and dark_red puts the code §4 in front of it.
        assertEquals("Steve holds STICK x1 name=§4Magic Sword lore=null enchants={} flags=[]", item("Steve"));
    }

    @Test
    void loreAppendsAColouredLineAndRefusesAnUnknownColour() {
        server.run("hold Steve STICK", "cmd Steve /edititem lore Old color gray");
        // A new lore line goes after the existing ones and is echoed in brackets in its colour.
        assertEquals(List.of("[Steve] §aErfolgreich geändert! Du hast eine Lore hinzugefügt: §7[§4Sharp edge§7]§a!"),
                server.run("cmd Steve /edititem lore Sharp_edge color dark_red"));
        // pink is no known colour; the refusal leaves the lore as it was, as the last check shows.
        assertEquals(List.of("[Steve] §cVerwende eine gültige Farbe §8(§7siehe Tabcomplete§8)§c!"),
                server.run("cmd Steve /edititem lore Dull color pink"));
        assertEquals("Steve holds STICK x1 name=null lore=[§7Old, §4Sharp edge] enchants={} flags=[]", item("Steve"));
    }

    @Test
    void everyColourNameGivesItsCodeForNameAndLore() {
        // The names are sent in upper case, so each must match without regard to case.
        String[] colours = {"dark_red", "red", "gold", "yellow", "dark_green", "green", "aqua", "dark_aqua",
                "dark_blue", "blue", "light_purple", "dark_purple", "white", "gray", "dark_gray", "black"};
        // Each colour pairs with the character at the same index here; gold, at index 2, must give
        // §6.
        String codes = "4c6e2ab319d5f780";
        for (int i = 0; i < colours.length; i++) {
            String colour = colours[i].toUpperCase();
            String code = "§" + codes.charAt(i);
            // A fresh hold each round starts from a plain stick, so name and lore carry only this
            // round's colour.
            server.run("hold Steve STICK", "cmd Steve /edititem name Gem color " + colour, "cmd Steve /edititem lore Gem color " + colour);
            assertEquals("Steve holds STICK x1 name=" + code + "Gem lore=[" + code + "Gem] enchants={} flags=[]", item("Steve"), colour);
        }
    }

    @Test
    void withoutPermissionOrSwitchEditsAreRefusedUntilAnOpEnables() {
        server.run("hold Alex STICK");
        // Without permission and with the switch off, edits that carry a colour get the hint to
        // ask.
        for (String edit : List.of("name Blade color red", "lore Old color red")) {
            assertEquals(List.of("[Alex] " + ASK_HINT), server.run("cmd Alex /edititem " + edit), edit);
        }
        // These other edits get the ask usage instead.
        for (String edit : List.of("enchant glint_only", "lore empty", "lore clear")) {
            assertEquals(ASK_USAGE, server.run("cmd Alex /edititem " + edit), edit);
        }
        // reset and toggle print nothing at all for Alex.
        assertEquals(List.of(), server.run("cmd Alex /edititem reset", "cmd Alex /edititem toggle"));
        // enable and disable refuse with a plain no-permission line.
        assertEquals(List.of("[Alex] §cDazu hast du keine Berechtigung!", "[Alex] §cDazu hast du keine Berechtigung!"),
                server.run("cmd Alex /edititem enable", "cmd Alex /edititem disable"));
        // None of the refused commands changed Alex's stick.
        assertEquals("Alex holds STICK x1" + PLAIN, item("Alex"));

        // Once Steve turns the switch on, the same name edit works for Alex without any
        // permission.
        server.run("cmd Steve /edititem enable");
        server.run("cmd Alex /edititem name Blade color red");
        assertEquals("Alex holds STICK x1 name=§cBlade lore=null enchants={} flags=[]", item("Alex"));
    }

    @Test
    void anEmptyHandIsAskedToHoldAnItem() {
        // No hold was run, so Steve's main hand is AIR, and each edit asks for an item instead of
        // changing anything.
        for (String edit : List.of("reset", "enchant glint_only", "lore empty", "lore clear", "name Blade color red", "lore Old color red")) {
            assertEquals(List.of(NO_ITEM), server.run("cmd Steve /edititem " + edit), edit);
        }
        // The request to hold an item follows the language too.
        server.run("cmd Steve /edititem toggle");
        assertEquals(List.of("[Steve] §cSelect an item!"), server.run("cmd Steve /edititem reset"));
    }

    @Test
    void argumentCountsThatNoBranchHandlesGetTheUsageList() {
        // No arguments, three or five each print the full 11-line usage list, whose fourth line is
        // the toggle entry.
        for (String args : List.of("", " a b c", " a b c d e")) {
            List<String> usage = server.run("cmd Steve /edititem" + args);
            assertEquals(11, usage.size(), args);
            assertEquals("[Steve] §7» §a/edititem §6toggle §8(§7Für Berechtigte§8)", usage.get(3));
        }
        server.run("hold Steve STICK");
        List<String> shortUsage = List.of("[Steve] §aDie Verwendungmöglichkeiten:", "[Steve] §7» §a/edititem §6name §7[§6value§7] §6color §7[§6color§7]",
                "[Steve] §7» §a/edititem §6lore §7[§6value§7] §6color §7[§6color§7]");
        // Four words with colour instead of color, or with paint as the first word, get the short
        // usage of name and lore.
        assertEquals(shortUsage, server.run("cmd Steve /edititem lore Old colour red"));
        assertEquals(shortUsage, server.run("cmd Steve /edititem paint Old color red"));
        // A single unknown word and an unknown enchant option print nothing.
        assertEquals(List.of(), server.run("cmd Steve /edititem rename", "cmd Steve /edititem enchant sharpness"));
        // The stick stays plain after all of these.
        assertEquals("Steve holds STICK x1" + PLAIN, item("Steve"));
    }

    @Test
    void quotedSpacesSplitsOnlyOutsideQuotes() {
        // Spaces inside double quotes stay in one word, and the quotes themselves are dropped.
        assertArrayEquals(new String[] {"a", "b c"}, EditItemCommand.quotedSpaces("a \"b c\""));
    }
}
