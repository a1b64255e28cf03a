/*
 * Handles the /edititem chat command for players: it renames the held item, appends or clears lore
 * lines, adds an enchantment glint with the enchantment line hidden, resets an item to a plain
 * stack, and lets staff switch the feature and the message language. onCommand branches first on
 * the number of words (one, two or four; any other count shows the usage list) and then on the
 * words themselves. Each branch replies in German when Main.language is 0 or in English when it is
 * 1. Item edits are open to holders of the edititem.modify permission, and to everyone while the
 * edititem.state key exists in Config; enable and disable add and remove that key, and toggle does
 * the same with edititem.lang to pick the language. Edits other than reset read the held stack's
 * ItemMeta, change it and write it back with setItemMeta, and a static helper splits text at
 * spaces outside double quotes.
 */
package de.fenranex.edititem.commands;

import de.fenranex.edititem.Main;
import de.fenranex.edititem.utils.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Keeps no per-instance state. The feature switch lives in Main.state and the edititem.state
 * config key, and the language lives in Main.language and the edititem.lang config key, so every
 * player's command reads and changes the same shared settings. Because of this, one player's
 * enable, disable or toggle changes the behaviour for every later command on the server.
 */
public class EditItemCommand implements CommandExecutor {
    // Matches spaces that are not inside double quotes, together with adjacent quotes
    private static final Pattern PATTERN = Pattern.compile("\"?( |$)(?=(([^\"]*\"){2})*[^\"]*$)\"?");

    /**
     * Dispatches on args.length before looking at any word. One word covers help, reset, enable,
     * disable and toggle. Two words cover ask, enchant glint_only, lore empty and lore clear. Four
     * words cover name and lore with a colour. Any other count falls through to the usage list at
     * the end. Word matching uses equalsIgnoreCase, so "RESET" and "reset" behave the same. The
     * method always returns true, whichever branch runs.
     */
    @Override
    public boolean onCommand(CommandSender s, Command command, String label, String[] args) {
        // Only players get a reply, because every branch needs a player's inventory or
        // permissions. A console or command-block sender skips the whole body and reaches the
        // final return with no message.
        if(s instanceof Player) {
            Player p = (Player) s;
            // Single-word forms. A first word that matches none of the five names below gets no
            // reply, because the else-if chain has no final else.
            if(args.length == 1) {
                // Prints the full list of command forms in the current language. It changes
                // nothing and needs no permission.
                if(args[0].equalsIgnoreCase("help")) {
                    // Main.language selects the text for every reply in this method: 0 gives
                    // German and 1 gives English. Any other value matches neither branch, so no
                    // message is sent, and the same holds for every other message pair below.
                    if(Main.language == 0) {
                        p.sendMessage("§aDie Verwendungsmöglichkeiten:");
                        p.sendMessage("§7» §a/edititem §6enable §8(§7Für Berechtigte§8)");
                        p.sendMessage("§7» §a/edititem §6disable §8(§7Für Berechtigte§8)");
                        p.sendMessage("§7» §a/edititem §6toggle §8(§7Für Berechtigte§8)");
                        p.sendMessage("§7» §a/edititem §6name §7[§6value§7] §6color §7[§6color§7] §8(§7Wenn aktiviert§8)");
                        p.sendMessage("§7» §a/edititem §6lore §7[§6value§7] §6color §7[§6color§7] §8(§7Wenn aktiviert§8)");
                        p.sendMessage("§7» §a/edititem §6lore §6empty §8(§7Wenn aktiviert§8)");
                        p.sendMessage("§7» §a/edititem §6lore §6clear §8(§7Wenn aktiviert§8)");
                        p.sendMessage("§7» §a/edititem §6enchant §6glint_only §8(§7Wenn aktiviert§8)");
                        p.sendMessage("§7» §a/edititem §6reset §8(§7Wenn aktiviert§8)");
                        p.sendMessage("§7» §a/edititem §6ask §7[§6message_with_underscores§7]");
                        p.sendMessage("§7» §a/edititem §6help");
                        p.sendMessage("§7» §cSubcommands sind nur verfügbar, wenn sie beim Eingeben in den Chat angezeigt werden!");
                    } else if(Main.language == 1) {
                        p.sendMessage("§aThe uses:");
                        p.sendMessage("§7» §a/edititem §6enable §8(§7For those entitled§8)");
                        p.sendMessage("§7» §a/edititem §6disable §8(§7for those entitled§8)");
                        p.sendMessage("§7» §a/edititem §6toggle §8(§7for those entitled§8)");
                        p.sendMessage("§7» §a/edititem §6name §7[§6value§7] §6color §7[§6color§7] §8(§7When activated§8)");
                        p.sendMessage("§7» §a/edititem §6lore §7[§6value§7] §6color §7[§6color§7] §8(§7When activated§8)");
                        p.sendMessage("§7» §a/edititem §6lore §6empty §8(§7When activated§8)");
                        p.sendMessage("§7» §a/edititem §6lore §6clear §8(§7When activated§8)");
                        p.sendMessage("§7» §a/edititem §6enchant §6glint_only §8(§7When activated§8)");
                        p.sendMessage("§7» §a/edititem §6reset §8(§7When activated§8)");
                        p.sendMessage("§7» §a/edititem §6ask §7[§6message_with_underscores§7]");
                        p.sendMessage("§7» §a/edititem §6help");
                        p.sendMessage("§7» §cSubcommands are only available if they are displayed when entering into the chat!");
                    }
                } else if(args[0].equalsIgnoreCase("reset")) {
                    // Reset is allowed for players with edititem.modify, or for anyone while the
                    // edititem.state key exists (the "enabled for everyone" mode). When neither
                    // holds, the branch ends silently, unlike enable and disable, which report the
                    // missing permission.
                    if(p.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                        // An empty main hand reads as an AIR stack, so this check separates
                        // "holding nothing" from a real item. The same check guards every item
                        // edit below.
                        if(!p.getInventory().getItemInMainHand().getType().equals(Material.AIR)) {
                            ItemStack stack = p.getInventory().getItemInMainHand();
                            // Builds a fresh stack from the material alone, so the display name,
                            // lore, enchantments and item flags are all dropped. The amount is
                            // copied on the next line. For example, 16 diamonds named "§6Gems"
                            // with a glint become 16 plain diamonds.
                            ItemStack newStack = new ItemStack(stack.getType());
                            newStack.setAmount(stack.getAmount());
                            // A new ItemStack object replaces the old one, so it has to be put
                            // back into the held slot explicitly. getHeldItemSlot gives the hotbar
                            // index (0 to 8) of the main hand. Without this call the old item
                            // would stay in the hand unchanged.
                            p.getInventory().setItem(p.getInventory().getHeldItemSlot(), newStack);
                            if (Main.language == 0) {
                                p.sendMessage("§aErfolgreich geändert! Dein Item wurde resettet!");
                            } else if(Main.language == 1) {
                                p.sendMessage("§aSuccessfully changed! Your item has been reset!!");
                            }
                        } else {
                            if(Main.language == 0) {
                                p.sendMessage("§cNimm ein Item in die Hand!");
                            } else if(Main.language == 1) {
                                p.sendMessage("§cSelect an item!");
                            }
                        }
                    }
                } else if(args[0].equalsIgnoreCase("enable")) {
                    // Enable and disable are limited to edititem.modify holders. Other players get
                    // the "not authorized" reply from the else branch.
                    if(p.hasPermission("edititem.modify")) {
                        // The existence of the edititem.state key is the real on/off switch. Every
                        // access check in this method reads Config.contains, not Main.state, so
                        // enabling means creating the key. An existing key means enable is a no-op
                        // and the player is told so.
                        if(!Config.contains("edititem.state")) {
                            // The in-memory flag is updated before the save is attempted. If
                            // Config.set throws, Main.state still holds 1 and the broadcast still
                            // goes out.
                            Main.state = 1;
                            try {
                                // Config.set is declared to throw IOException, which is caught and
                                // printed to the server log. The command carries on either way, so
                                // a failed write shows up only in the console.
                                Config.set("edititem.state", Main.state);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if(Main.language == 0) {
                                // broadcastMessage sends to every online player, so the whole
                                // server learns that the item edits are now open. The dashed lines
                                // and blank lines frame the announcement in chat.
                                Bukkit.broadcastMessage("§8§l---------------------------------------------");
                                Bukkit.broadcastMessage(" ");
                                Bukkit.broadcastMessage("§c§lDer Befehl: §a§l/edititem §c§list nun für jeden aktiviert!");
                                Bukkit.broadcastMessage(" ");
                                Bukkit.broadcastMessage("§8§l---------------------------------------------");
                            } else if(Main.language == 1) {
                                Bukkit.broadcastMessage("§8§l---------------------------------------------");
                                Bukkit.broadcastMessage(" ");
                                Bukkit.broadcastMessage("§c§lThe command: §a§l/edititem §c§lis now activated for everyone!");
                                Bukkit.broadcastMessage(" ");
                                Bukkit.broadcastMessage("§8§l---------------------------------------------");
                            }
                        } else {
                            // The key already exists, so nothing is written. Only the sender is
                            // told that the feature is already on for everyone.
                            if (Main.language == 0) {
                                p.sendMessage("§cDer Befehl §a/edititem §cist schon für jeden activiert!");
                            } else if(Main.language == 1) {
                                p.sendMessage("§cThe command §a/edititem §cis already activated for everyone!");
                            }
                        }
                    } else {
                        // Reached only when the sender lacks edititem.modify. The state stays
                        // unchanged.
                        if (Main.language == 0) {
                            p.sendMessage("§cDazu hast du keine Berechtigung!");
                        } else if(Main.language == 1) {
                            p.sendMessage("§cYou are not authorized to do this!");
                        }
                    }
                } else if(args[0].equalsIgnoreCase("disable")) {
                    // Disabling needs the same permission as enabling.
                    if(p.hasPermission("edititem.modify")) {
                        // Mirrors the enable check: disabling only acts while the key exists.
                        // Otherwise the player is told it is already off.
                        if(Config.contains("edititem.state")) {
                            // Sets Main.state to 0 before the save, in the same order as enable.
                            // The in-memory value changes even if writing the config then fails.
                            Main.state = 0;
                            try {
                                // Setting the key to null removes it, so later
                                // Config.contains("edititem.state") calls return false. That drops
                                // every player without edititem.modify back to ask-only access.
                                Config.set("edititem.state", null);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if(Main.language == 0) {
                                Bukkit.broadcastMessage("§8§l---------------------------------------------");
                                Bukkit.broadcastMessage(" ");
                                Bukkit.broadcastMessage("§c§lDer Befehl: §a§l/edititem §c§list nun für jeden deaktiviert!");
                                Bukkit.broadcastMessage(" ");
                                Bukkit.broadcastMessage("§8§l---------------------------------------------");
                            } else if(Main.language == 1) {
                                Bukkit.broadcastMessage("§8§l---------------------------------------------");
                                Bukkit.broadcastMessage(" ");
                                Bukkit.broadcastMessage("§c§lThe command: §a§l/edititem §c§lis now deactivated for everyone!");
                                Bukkit.broadcastMessage(" ");
                                Bukkit.broadcastMessage("§8§l---------------------------------------------");
                            }
                        } else {
                            // No key exists, so the feature is already off and nothing is written.
                            if(Main.language == 0) {
                                p.sendMessage("§cDer Befehl §a/edititem §cist schon für jeden deaktiviert!");
                            } else if(Main.language == 1) {
                                p.sendMessage("§cThe command §a/edititem §cis already deactivated for everyone!");
                            }
                        }
                    } else {
                        if(Main.language == 0) {
                            p.sendMessage("§cDazu hast du keine Berechtigung!");
                        } else if(Main.language == 1) {
                            p.sendMessage("§cYou are not authorized to do this!");
                        }
                    }
                } else if(args[0].equalsIgnoreCase("toggle")) {
                    // Toggle also requires edititem.modify. Without it the branch ends with no
                    // reply, because this if has no else.
                    if(p.hasPermission("edititem.modify")) {
                        // The language follows the same key-presence scheme as the state: no
                        // edititem.lang key means German (0). Toggling from German sets 1 and
                        // writes the key. For example, a fresh config with language 0 becomes 1
                        // after one toggle and 0 again after a second one.
                        if(!Config.contains("edititem.lang")) {
                            Main.language = 1;
                            try {
                                // Stores 1 under edititem.lang, so that the key's presence marks
                                // English. A save failure is only printed, and Main.language has
                                // already changed.
                                Config.set("edititem.lang", Main.language);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // The announcement is sent in both German and English, regardless of
                            // the new setting, to every online player.
                            Bukkit.broadcastMessage("§8§l---------------------------------------------");
                            Bukkit.broadcastMessage(" ");
                            Bukkit.broadcastMessage("§a§lDie Sprache wurde auf §6§lEnglisch gestellt§a§l!");
                            Bukkit.broadcastMessage("§a§lThe language has been set to §6§lEnglish§a§l!");
                            Bukkit.broadcastMessage(" ");
                            Bukkit.broadcastMessage("§8§l---------------------------------------------");
                        } else if(Config.contains("edititem.lang")) {
                            Main.language = 0;
                            try {
                                // Removing the key puts the stored setting back to the German
                                // default. The field was already set to 0 on the line above.
                                Config.set("edititem.lang", null);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // The same two-language announcement, now naming German as the new
                            // language.
                            Bukkit.broadcastMessage("§8§l---------------------------------------------");
                            Bukkit.broadcastMessage(" ");
                            Bukkit.broadcastMessage("§a§lDie Sprache wurde auf §6§lDeutsch gestellt§a§l!");
                            Bukkit.broadcastMessage("§a§lThe language has been set to §6§lGerman§a§l!");
                            Bukkit.broadcastMessage(" ");
                            Bukkit.broadcastMessage("§8§l---------------------------------------------");
                        }
                    }
                }
            } else if(args.length == 2) {
                // Applies when the feature is disabled (no edititem.state key) and the player
                // lacks edititem.modify. In that case only ask is honoured, and any other two-word
                // command gets the ask usage text instead.
                if(!Config.contains("edititem.state") && !p.hasPermission("edititem.modify")) {
                    // Sends a request to the whole server. Because chat arguments are split at
                    // spaces, the message has to be typed as one word with underscores.
                    if(args[0].equalsIgnoreCase("ask")) {
                        if(Main.language == 0) {
                            // Underscores become spaces before broadcasting. For example,
                            // "/edititem ask please_enable_it" sent by a player named Alex
                            // broadcasts "[EditItem] Request of: Alex» please enable it" in
                            // English mode.
                            Bukkit.broadcastMessage("§7[§6EditItem§7] §fAnfrage von: §c" + p.getName() + "§7» §a" + args[1].replace('_', ' '));
                        } else if(Main.language == 1) {
                            Bukkit.broadcastMessage("§7[§6EditItem§7] §fRequest of: §c" + p.getName() + "§7» §a" + args[1].replace('_', ' '));
                        }
                    } else {
                        // A locked-out player typed a two-word command other than ask, such as
                        // "lore empty", so they are shown how to ask instead.
                        if(Main.language == 0) {
                            p.sendMessage("§aDie Verwendung:");
                            p.sendMessage("§a/edititem §6ask §7[§6message_with_underscores§7]");
                        } else if(Main.language == 1) {
                            p.sendMessage("§aThe usage:");
                            p.sendMessage("§a/edititem §6ask §7[§6message_with_underscores§7]");
                        }
                    }
                } else if(p.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                    // Only the glint_only form is handled. Any other second word after enchant
                    // ends the branch without a message.
                    if(args[0].equalsIgnoreCase("enchant")) {
                        if(args[1].equalsIgnoreCase("glint_only")) {
                            // Same empty-hand guard as reset, so AIR never gets an ItemMeta edit.
                            if(!p.getInventory().getItemInMainHand().getType().equals(Material.AIR)) {
                                ItemStack stack = p.getInventory().getItemInMainHand();
                                // getItemMeta returns a copy of the item's meta, so none of the
                                // edits below take effect until setItemMeta copies them back into
                                // the stack.
                                ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                // Hidden enchantment so that only the glint is visible
                                meta.addEnchant(Enchantment.DIG_SPEED, 1, true);
                                meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                                // Writes the edited meta into the stack taken from the hand.
                                // Unlike reset, no new stack is made, so no setItem call follows.
                                // Running the command twice simply sets the same enchantment and
                                // flag again.
                                stack.setItemMeta(meta);
                                if(Main.language == 0) {
                                    p.sendMessage("§aErfolgreich geändert! Du hast den Enchantmentglint hinzugefügt!");
                                } else if(Main.language == 1) {
                                    p.sendMessage("§aSuccessfully changed! You added the Enchantment Glint!");
                                }
                            } else {
                                if(Main.language == 0) {
                                    p.sendMessage("§cNimm ein Item in die Hand!");
                                } else if(Main.language == 1) {
                                    p.sendMessage("§cSelect an item!");
                                }
                            }
                        }
                    } else if(args[0].equalsIgnoreCase("lore")) {
                        if(args[1].equalsIgnoreCase("empty")) {
                            // Guards against an empty hand before touching the meta.
                            if(!p.getInventory().getItemInMainHand().getType().equals(Material.AIR)) {
                                ItemStack stack = p.getInventory().getItemInMainHand();
                                // This is the meta copy that receives the new lore. The hasLore
                                // check on the next line reads a second, separate copy.
                                ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                // hasLore decides between extending the existing list and starting
                                // a new one. Without this check, getLore on an item with no lore
                                // would leave nothing to append to.
                                if (p.getInventory().getItemInMainHand().getItemMeta().hasLore()) {
                                    List<String> currentLore = p.getInventory().getItemInMainHand().getItemMeta().getLore();
                                    // A single space is added because a line with only a space
                                    // shows as a blank row in the tooltip. For example, lore
                                    // ["§6Rare"] becomes ["§6Rare", " "], and running the command
                                    // again adds a second blank row.
                                    currentLore.add(" ");
                                    // The extended list is set on the meta copy, which the
                                    // setItemMeta call below then applies to the stack.
                                    meta.setLore(currentLore);
                                } else {
                                    // With no lore yet, the blank line becomes the item's only
                                    // lore line.
                                    List<String> lore = new ArrayList<>();
                                    lore.add(" ");
                                    meta.setLore(lore);
                                }
                                // Shared write-back for both the append and new-list paths.
                                stack.setItemMeta(meta);
                                if(Main.language == 0) {
                                    p.sendMessage("§aErfolgreich geändert! Du hast eine leere Linie in die Lore hinzugefügt!");
                                } else if(Main.language == 1) {
                                    p.sendMessage("§aSuccessfully changed! You added an empty line to the lore!");
                                }
                            } else {
                                if(Main.language == 0) {
                                    p.sendMessage("§cNimm ein Item in die Hand!");
                                } else if(Main.language == 1) {
                                    p.sendMessage("§cSelect an item!");
                                }
                            }
                        } else if(args[1].equalsIgnoreCase("clear")) {
                            if(!p.getInventory().getItemInMainHand().getType().equals(Material.AIR)) {
                                ItemStack stack = p.getInventory().getItemInMainHand();
                                ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                // Clearing is only done when there is lore to remove, so an item
                                // with no lore gets the explanatory error instead of a false
                                // success message.
                                if(p.getInventory().getItemInMainHand().getItemMeta().hasLore()) {
                                    // Passing null to setLore removes the lore entirely rather
                                    // than leaving an empty list.
                                    meta.setLore(null);
                                    stack.setItemMeta(meta);
                                    if(Main.language == 0) {
                                        p.sendMessage("§aErfolgreich geändert! Du hast die Lore entfernt!");
                                    } else if(Main.language == 1) {
                                        p.sendMessage("§aSuccessfully changed! You removed the lore!");
                                    }
                                } else {
                                    // Nothing changed, so the item and its meta are left
                                    // untouched.
                                    if(Main.language == 0) {
                                        p.sendMessage("§cDein Item hat keine Lore, die entfernt werden könnte!");
                                    } else if(Main.language == 1) {
                                        p.sendMessage("§cYour item has no lore that could be removed!");
                                    }
                                }
                            } else {
                                // The player's hand was empty, so there was no item to clear.
                                if(Main.language == 0) {
                                    p.sendMessage("§cNimm ein Item in die Hand!");
                                } else if(Main.language == 1) {
                                    p.sendMessage("§cSelect an item!");
                                }
                            }
                        }
                    }
                } else if(Main.language == 0) {
                    p.sendMessage("§cDazu hast du im Moment keine Berechtigung! Verwende §a/edititem ask§c, um einen Antrag auf Verwendung zu stellen!");
                } else if(Main.language == 1) {
                    p.sendMessage("§cYou are currently not authorized to do this! Use §a/edititem ask §cto submit a request for use!");
                }
            } else if(args.length == 4) {
                // The same access rule as reset and the two-word edits: the permission, or the
                // feature enabled for everyone.
                if(p.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                        // The empty-hand check comes before the subcommand check. So even a
                        // mistyped first word with nothing held gets "Select an item!" rather than
                        // the usage text.
                        if(!p.getInventory().getItemInMainHand().getType().equals(Material.AIR)) {
                            // Renaming replaces the whole display name each time. It does not add
                            // to the existing name.
                            if(args[0].equalsIgnoreCase("name")) {
                                // The third word must be "color" (any case). Otherwise the usage
                                // lines further down are shown.
                                if(args[2].equalsIgnoreCase("color")) {
                                    // Each colour name maps to one Minecraft formatting code
                                    // placed before the text. dark_red is §4.
                                    if(args[3].equalsIgnoreCase("dark_red")) {
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        // Underscores become spaces, since the value is a single
                                        // chat word. For example, "Magic_Sword" with dark_red
                                        // becomes the display name "§4Magic Sword". A literal
                                        // underscore cannot be kept in a name.
                                        meta.setDisplayName("§4" + args[1].replace("_", " "));
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            // The confirmation shows the new name in its own
                                            // colour and then switches back to §a, so the closing
                                            // "!" matches the green message.
                                            p.sendMessage("§aErfolgreich geändert! Der neue Name deines Items lautet: §4" + args[1].replace("_", " ") + "§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! The new name of your item is: §4" + args[1].replace("_", " ") + "§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("red")) {
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        // From this branch on, replace uses the char overload. It
                                        // gives the same result as the String form used for
                                        // dark_red.
                                        meta.setDisplayName("§c" + args[1].replace('_', ' '));
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Der neue Name deines Items lautet: §c" + args[1].replace('_', ' ') + "§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! The new name of your item is: §c" + args[1].replace('_', ' ') + "§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("gold")) {
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        meta.setDisplayName("§6" + args[1].replace('_', ' '));
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Der neue Name deines Items lautet: §6" + args[1].replace('_', ' ') + "§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! The new name of your item is: §6" + args[1].replace('_', ' ') + "§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("yellow")) {
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        meta.setDisplayName("§e" + args[1].replace('_', ' '));
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Der neue Name deines Items lautet: §e" + args[1].replace('_', ' ') + "§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! The new name of your item is: §e" + args[1].replace('_', ' ') + "§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("dark_green")) {
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        meta.setDisplayName("§2" + args[1].replace('_', ' '));
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Der neue Name deines Items lautet: §2" + args[1].replace('_', ' ') + "§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! The new name of your item is: §2" + args[1].replace('_', ' ') + "§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("green")) {
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        meta.setDisplayName("§a" + args[1].replace('_', ' '));
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Der neue Name deines Items lautet: §a" + args[1].replace('_', ' ') + "§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! The new name of your item is: §a" + args[1].replace('_', ' ') + "§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("aqua")) {
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        meta.setDisplayName("§b" + args[1].replace('_', ' '));
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Der neue Name deines Items lautet: §b" + args[1].replace('_', ' ') + "§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! The new name of your item is: §b" + args[1].replace('_', ' ') + "§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("dark_aqua")) {
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        meta.setDisplayName("§3" + args[1].replace('_', ' '));
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Der neue Name deines Items lautet: §3" + args[1].replace('_', ' ') + "§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! The new name of your item is: §3" + args[1].replace('_', ' ') + "§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("dark_blue")) {
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        meta.setDisplayName("§1" + args[1].replace('_', ' '));
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Der neue Name deines Items lautet: §1" + args[1].replace('_', ' ') + "§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! The new name of your item is: §1" + args[1].replace('_', ' ') + "§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("blue")) {
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        meta.setDisplayName("§9" + args[1].replace('_', ' '));
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Der neue Name deines Items lautet: §9" + args[1].replace('_', ' ') + "§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! The new name of your item is: §9" + args[1].replace('_', ' ') + "§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("light_purple")) {
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        meta.setDisplayName("§d" + args[1].replace('_', ' '));
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Der neue Name deines Items lautet: §d" + args[1].replace('_', ' ') + "§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! The new name of your item is: §d" + args[1].replace('_', ' ') + "§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("dark_purple")) {
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        meta.setDisplayName("§5" + args[1].replace('_', ' '));
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Der neue Name deines Items lautet: §5" + args[1].replace('_', ' ') + "§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! The new name of your item is: §5" + args[1].replace('_', ' ') + "§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("white")) {
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        meta.setDisplayName("§f" + args[1].replace('_', ' '));
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Der neue Name deines Items lautet: §f" + args[1].replace('_', ' ') + "§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! The new name of your item is: §f" + args[1].replace('_', ' ') + "§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("gray")) {
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        meta.setDisplayName("§7" + args[1].replace('_', ' '));
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Der neue Name deines Items lautet: §7" + args[1].replace('_', ' ') + "§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! The new name of your item is: §7" + args[1].replace('_', ' ') + "§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("dark_gray")) {
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        meta.setDisplayName("§8" + args[1].replace('_', ' '));
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Der neue Name deines Items lautet: §8" + args[1].replace('_', ' ') + "§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! The new name of your item is: §8" + args[1].replace('_', ' ') + "§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("black")) {
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        meta.setDisplayName("§0" + args[1].replace('_', ' '));
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Der neue Name deines Items lautet: §0" + args[1].replace('_', ' ') + "§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! The new name of your item is: §0" + args[1].replace('_', ' ') + "§a!");
                                        }
                                    } else {
                                        if(Main.language == 0) {
                                            p.sendMessage("§cVerwende eine gültige Farbe §8(§7siehe Tabcomplete§8)§c!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§cUse a valid color §8(§7see tabcomplete§8)§c!");
                                        }
                                    }
                                }
                                    } else if(args[0].equalsIgnoreCase("lore")) {
                                if(args[2].equalsIgnoreCase("color")) {
                                    // dark_red lore lines start with §4, as in the name branch
                                    // above.
                                    if(args[3].equalsIgnoreCase("dark_red")) {
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        // Again a meta copy. It must be written back with
                                        // setItemMeta, on the line after the lore is built.
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        // Existing lore is extended and missing lore starts a new
                                        // list, the same rule as "lore empty".
                                        if(p.getInventory().getItemInMainHand().getItemMeta().hasLore()) {
                                            List<String> currentLore = p.getInventory().getItemInMainHand().getItemMeta().getLore();
                                            // For example, lore ["§6Rare"] with "Cursed_Relic" in
                                            // dark_red becomes ["§6Rare", "§4Cursed Relic"].
                                            currentLore.add("§4" + args[1].replace('_', ' '));
                                            meta.setLore(currentLore);
                                        } else {
                                            List<String> lore = new ArrayList<>();
                                            lore.add("§4" + args[1].replace('_', ' '));
                                            meta.setLore(lore);
                                        }
                                        // Applies the new lore to the held stack. Without this
                                        // call the player would see the success message but the
                                        // item would be unchanged.
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            // The added line is echoed in gray brackets, and §a
                                            // afterwards restores the message colour.
                                            p.sendMessage("§aErfolgreich geändert! Du hast eine Lore hinzugefügt: §7[§4" + args[1].replace('_', ' ') + "§7]§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! You added a lore: §7[§4" + args[1].replace('_', ' ') + "§7]§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("red")) {
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        if(p.getInventory().getItemInMainHand().getItemMeta().hasLore()) {
                                            List<String> currentLore = p.getInventory().getItemInMainHand().getItemMeta().getLore();
                                            currentLore.add("§c" + args[1].replace('_', ' '));
                                            meta.setLore(currentLore);
                                        } else {
                                            List<String> lore = new ArrayList<>();
                                            lore.add("§c" + args[1].replace('_', ' '));
                                            meta.setLore(lore);
                                        }
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Du hast eine Lore hinzugefügt: §7[§c" + args[1].replace('_', ' ') + "§7]§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! You added a lore: §7[§c" + args[1].replace('_', ' ') + "§7]§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("gold")) {
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        if(p.getInventory().getItemInMainHand().getItemMeta().hasLore()) {
                                            List<String> currentLore = p.getInventory().getItemInMainHand().getItemMeta().getLore();
                                            currentLore.add("§6" + args[1].replace('_', ' '));
                                            meta.setLore(currentLore);
                                        } else {
                                            List<String> lore = new ArrayList<>();
                                            lore.add("§6" + args[1].replace('_', ' '));
                                            meta.setLore(lore);
                                        }
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Du hast eine Lore hinzugefügt: §7[§6" + args[1].replace('_', ' ') + "§7]§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! You added a lore: §7[§6" + args[1].replace('_', ' ') + "§7]§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("yellow")) {
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        if(p.getInventory().getItemInMainHand().getItemMeta().hasLore()) {
                                            List<String> currentLore = p.getInventory().getItemInMainHand().getItemMeta().getLore();
                                            currentLore.add("§e" + args[1].replace('_', ' '));
                                            meta.setLore(currentLore);
                                        } else {
                                            List<String> lore = new ArrayList<>();
                                            lore.add("§e" + args[1].replace('_', ' '));
                                            meta.setLore(lore);
                                        }
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Du hast eine Lore hinzugefügt: §7[§e" + args[1].replace('_', ' ') + "§7]§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! You added a lore: §7[§e" + args[1].replace('_', ' ') + "§7]§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("dark_green")) {
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        if(p.getInventory().getItemInMainHand().getItemMeta().hasLore()) {
                                            List<String> currentLore = p.getInventory().getItemInMainHand().getItemMeta().getLore();
                                            currentLore.add("§2" + args[1].replace('_', ' '));
                                            meta.setLore(currentLore);
                                        } else {
                                            List<String> lore = new ArrayList<>();
                                            lore.add("§2" + args[1].replace('_', ' '));
                                            meta.setLore(lore);
                                        }
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Du hast eine Lore hinzugefügt: §7[§2" + args[1].replace('_', ' ') + "§7]§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! You added a lore: §7[§2" + args[1].replace('_', ' ') + "§7]§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("green")) {
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        if(p.getInventory().getItemInMainHand().getItemMeta().hasLore()) {
                                            List<String> currentLore = p.getInventory().getItemInMainHand().getItemMeta().getLore();
                                            currentLore.add("§a" + args[1].replace('_', ' '));
                                            meta.setLore(currentLore);
                                        } else {
                                            List<String> lore = new ArrayList<>();
                                            lore.add("§a" + args[1].replace('_', ' '));
                                            meta.setLore(lore);
                                        }
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Du hast eine Lore hinzugefügt: §7[§a" + args[1].replace('_', ' ') + "§7]§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! You added a lore: §7[§a" + args[1].replace('_', ' ') + "§7]§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("aqua")) {
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        if(p.getInventory().getItemInMainHand().getItemMeta().hasLore()) {
                                            List<String> currentLore = p.getInventory().getItemInMainHand().getItemMeta().getLore();
                                            currentLore.add("§b" + args[1].replace('_', ' '));
                                            meta.setLore(currentLore);
                                        } else {
                                            List<String> lore = new ArrayList<>();
                                            lore.add("§b" + args[1].replace('_', ' '));
                                            meta.setLore(lore);
                                        }
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Du hast eine Lore hinzugefügt: §7[§b" + args[1].replace('_', ' ') + "§7]§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! You added a lore: §7[§b" + args[1].replace('_', ' ') + "§7]§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("dark_aqua")) {
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        if(p.getInventory().getItemInMainHand().getItemMeta().hasLore()) {
                                            List<String> currentLore = p.getInventory().getItemInMainHand().getItemMeta().getLore();
                                            currentLore.add("§3" + args[1].replace('_', ' '));
                                            meta.setLore(currentLore);
                                        } else {
                                            List<String> lore = new ArrayList<>();
                                            lore.add("§3" + args[1].replace('_', ' '));
                                            meta.setLore(lore);
                                        }
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Du hast eine Lore hinzugefügt: §7[§3" + args[1].replace('_', ' ') + "§7]§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! You added a lore: §7[§3" + args[1].replace('_', ' ') + "§7]§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("dark_blue")) {
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        if(p.getInventory().getItemInMainHand().getItemMeta().hasLore()) {
                                            List<String> currentLore = p.getInventory().getItemInMainHand().getItemMeta().getLore();
                                            currentLore.add("§1" + args[1].replace('_', ' '));
                                            meta.setLore(currentLore);
                                        } else {
                                            List<String> lore = new ArrayList<>();
                                            lore.add("§1" + args[1].replace('_', ' '));
                                            meta.setLore(lore);
                                        }
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Du hast eine Lore hinzugefügt: §7[§1" + args[1].replace('_', ' ') + "§7]§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! You added a lore: §7[§1" + args[1].replace('_', ' ') + "§7]§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("blue")) {
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        if(p.getInventory().getItemInMainHand().getItemMeta().hasLore()) {
                                            List<String> currentLore = p.getInventory().getItemInMainHand().getItemMeta().getLore();
                                            currentLore.add("§9" + args[1].replace('_', ' '));
                                            meta.setLore(currentLore);
                                        } else {
                                            List<String> lore = new ArrayList<>();
                                            lore.add("§9" + args[1].replace('_', ' '));
                                            meta.setLore(lore);
                                        }
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Du hast eine Lore hinzugefügt: §7[§9" + args[1].replace('_', ' ') + "§7]§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! You added a lore: §7[§9" + args[1].replace('_', ' ') + "§7]§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("light_purple")) {
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        if(p.getInventory().getItemInMainHand().getItemMeta().hasLore()) {
                                            List<String> currentLore = p.getInventory().getItemInMainHand().getItemMeta().getLore();
                                            currentLore.add("§d" + args[1].replace('_', ' '));
                                            meta.setLore(currentLore);
                                        } else {
                                            List<String> lore = new ArrayList<>();
                                            lore.add("§d" + args[1].replace('_', ' '));
                                            meta.setLore(lore);
                                        }
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Du hast eine Lore hinzugefügt: §7[§d" + args[1].replace('_', ' ') + "§7]§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! You added a lore: §7[§d" + args[1].replace('_', ' ') + "§7]§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("dark_purple")) {
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        if(p.getInventory().getItemInMainHand().getItemMeta().hasLore()) {
                                            List<String> currentLore = p.getInventory().getItemInMainHand().getItemMeta().getLore();
                                            currentLore.add("§5" + args[1].replace('_', ' '));
                                            meta.setLore(currentLore);
                                        } else {
                                            List<String> lore = new ArrayList<>();
                                            lore.add("§5" + args[1].replace('_', ' '));
                                            meta.setLore(lore);
                                        }
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Du hast eine Lore hinzugefügt: §7[§5" + args[1].replace('_', ' ') + "§7]§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! You added a lore: §7[§5" + args[1].replace('_', ' ') + "§7]§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("white")) {
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        if(p.getInventory().getItemInMainHand().getItemMeta().hasLore()) {
                                            List<String> currentLore = p.getInventory().getItemInMainHand().getItemMeta().getLore();
                                            currentLore.add("§f" + args[1].replace('_', ' '));
                                            meta.setLore(currentLore);
                                        } else {
                                            List<String> lore = new ArrayList<>();
                                            lore.add("§f" + args[1].replace('_', ' '));
                                            meta.setLore(lore);
                                        }
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Du hast eine Lore hinzugefügt: §7[§f" + args[1].replace('_', ' ') + "§7]§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! You added a lore: §7[§f" + args[1].replace('_', ' ') + "§7]§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("gray")) {
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        if(p.getInventory().getItemInMainHand().getItemMeta().hasLore()) {
                                            List<String> currentLore = p.getInventory().getItemInMainHand().getItemMeta().getLore();
                                            currentLore.add("§7" + args[1].replace('_', ' '));
                                            meta.setLore(currentLore);
                                        } else {
                                            List<String> lore = new ArrayList<>();
                                            lore.add("§7" + args[1].replace('_', ' '));
                                            meta.setLore(lore);
                                        }
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Du hast eine Lore hinzugefügt: §7[§7" + args[1].replace('_', ' ') + "§7]§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! You added a lore: §7[§7" + args[1].replace('_', ' ') + "§7]§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("dark_gray")) {
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        if(p.getInventory().getItemInMainHand().getItemMeta().hasLore()) {
                                            List<String> currentLore = p.getInventory().getItemInMainHand().getItemMeta().getLore();
                                            currentLore.add("§8" + args[1].replace('_', ' '));
                                            meta.setLore(currentLore);
                                        } else {
                                            List<String> lore = new ArrayList<>();
                                            lore.add("§8" + args[1].replace('_', ' '));
                                            meta.setLore(lore);
                                        }
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Du hast eine Lore hinzugefügt: §7[§8" + args[1].replace('_', ' ') + "§7]§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! You added a lore: §7[§8" + args[1].replace('_', ' ') + "§7]§a!");
                                        }
                                    } else if(args[3].equalsIgnoreCase("black")) {
                                        ItemStack stack = p.getInventory().getItemInMainHand();
                                        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                                        if(p.getInventory().getItemInMainHand().getItemMeta().hasLore()) {
                                            List<String> currentLore = p.getInventory().getItemInMainHand().getItemMeta().getLore();
                                            currentLore.add("§0" + args[1].replace('_', ' '));
                                            meta.setLore(currentLore);
                                        } else {
                                            List<String> lore = new ArrayList<>();
                                            lore.add("§0" + args[1].replace('_', ' '));
                                            meta.setLore(lore);
                                        }
                                        stack.setItemMeta(meta);
                                        if(Main.language == 0) {
                                            p.sendMessage("§aErfolgreich geändert! Du hast eine Lore hinzugefügt: §7[§0" + args[1].replace('_', ' ') + "§7]§a!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§aSuccessfully changed! You added a lore: §7[§0" + args[1].replace('_', ' ') + "§7]§a!");
                                        }
                                    } else {
                                        if(Main.language == 0) {
                                            p.sendMessage("§cVerwende eine gültige Farbe §8(§7siehe Tabcomplete§8)§c!");
                                        } else if(Main.language == 1) {
                                            p.sendMessage("§cUse a valid color §8(§7see tabcomplete§8)§c!");
                                        }
                                    }
                                } else {
                                    if(Main.language == 0) {
                                        p.sendMessage("§aDie Verwendungmöglichkeiten:");
                                        p.sendMessage("§7» §a/edititem §6name §7[§6value§7] §6color §7[§6color§7]");
                                        p.sendMessage("§7» §a/edititem §6lore §7[§6value§7] §6color §7[§6color§7]");
                                    } else if(Main.language == 1) {
                                        p.sendMessage("§aThe uses:");
                                        p.sendMessage("§7» §a/edititem §6name §7[§6value§7] §6color §7[§6color§7]");
                                        p.sendMessage("§7» §a/edititem §6lore §7[§6value§7] §6color §7[§6color§7]");
                                    }
                                }
                            } else {
                                if(Main.language == 0) {
                                    p.sendMessage("§aDie Verwendungmöglichkeiten:");
                                    p.sendMessage("§7» §a/edititem §6name §7[§6value§7] §6color §7[§6color§7]");
                                    p.sendMessage("§7» §a/edititem §6lore §7[§6value§7] §6color §7[§6color§7]");
                                } else if(Main.language == 1) {
                                    p.sendMessage("§aThe uses:");
                                    p.sendMessage("§7» §a/edititem §6name §7[§6value§7] §6color §7[§6color§7]");
                                    p.sendMessage("§7» §a/edititem §6lore §7[§6value§7] §6color §7[§6color§7]");
                                }
                            }
                        } else {
                            if(Main.language == 0) {
                                p.sendMessage("§cNimm ein Item in die Hand!");
                            } else if(Main.language == 1) {
                                p.sendMessage("§cSelect an item!");
                            }
                        }
                    } else if(Main.language == 0) {
                        p.sendMessage("§cDazu hast du im Moment keine Berechtigung! Verwende §a/edititem ask§c, um einen Antrag auf Verwendung zu stellen!");
                    } else if(Main.language == 1) {
                        p.sendMessage("§cYou are currently not authorized to do this! Use §a/edititem ask §cto submit a request for use!");
                    }
                } else {
                if(Main.language == 0) {
                    p.sendMessage("§aDie Verwendungsmöglichkeiten:");
                    p.sendMessage("§7» §a/edititem §6enable §8(§7Für Berechtigte§8)");
                    p.sendMessage("§7» §a/edititem §6disable §8(§7Für Berechtigte§8)");
                    p.sendMessage("§7» §a/edititem §6toggle §8(§7Für Berechtigte§8)");
                    p.sendMessage("§7» §a/edititem §6name §7[§6value§7] §6color §7[§6color§7] §8(§7Wenn aktiviert§8)");
                    p.sendMessage("§7» §a/edititem §6lore §7[§6value§7] §6color §7[§6color§7] §8(§7Wenn aktiviert§8)");
                    p.sendMessage("§7» §a/edititem §6lore §6empty §8(§7Wenn aktiviert§8)");
                    p.sendMessage("§7» §a/edititem §6lore §6clear §8(§7Wenn aktiviert§8)");
                    p.sendMessage("§7» §a/edititem §6ask §7[§6message_with_underscores§7]");
                    p.sendMessage("§7» §a/edititem §6help");
                    p.sendMessage("§7» §cSubcommands sind nur verfügbar, wenn sie beim Eingeben in den Chat angezeigt werden!");
                } else if(Main.language == 1) {
                    p.sendMessage("§aThe uses:");
                    p.sendMessage("§7» §a/edititem §6enable §8(§7For those entitled§8)");
                    p.sendMessage("§7» §a/edititem §6disable §8(§7for those entitled§8)");
                    p.sendMessage("§7» §a/edititem §6toggle §8(§7for those entitled§8)");
                    p.sendMessage("§7» §a/edititem §6name §7[§6value§7] §6color §7[§6color§7] §8(§7When activated§8)");
                    p.sendMessage("§7» §a/edititem §6lore §7[§6value§7] §6color §7[§6color§7] §8(§7When activated§8)");
                    p.sendMessage("§7» §a/edititem §6lore §6empty §8(§7When activated§8)");
                    p.sendMessage("§7» §a/edititem §6lore §6clear §8(§7When activated§8)");
                    p.sendMessage("§7» §a/edititem §6ask §7[§6message_with_underscores§7]");
                    p.sendMessage("§7» §a/edititem §6help");
                    p.sendMessage("§7» §cSubcommands are only available if they are displayed when entering into the chat!");
                }
            }
        }
        // Every path ends here with true; false would make Bukkit treat the command as misused and
        // send its usage text after the replies above.
        return true;
    }

    // Splits the text at spaces that are outside of double quotes
    public static String[] quotedSpaces(String arguments) {
        // With one argument, String.join returns the text itself, and replaceAll then drops one
        // leading quote. The pattern matches an optional quote, a space or the end of input, and
        // an optional quote, but only where an even number of quotes follows up to the end. For
        // example, "my name" x becomes the text my name" x; the space after my is skipped because
        // one quote follows, and the quote-plus-space after name splits, giving ["my name", "x"].
        // A trailing quote matches at the end, and split drops the resulting empty string.
        return PATTERN.split(String.join(" ", arguments).replaceAll("^\"", ""));
    }
}
