/*
 * Supplies tab-completion suggestions for the edititem command by picking a fixed word list from
 * the number of arguments typed and the text of the word being completed. Item-editing words
 * (lore, name, reset, enchant, and their options and colors) are offered when the sender has the
 * edititem.modify permission or the config holds an edititem.state key. The enable, disable and
 * toggle words need the permission itself. Each matching branch builds a fresh ArrayList, so the
 * caller gets its own list. Input that matches no branch returns null, which Bukkit treats as a
 * request for its default completion.
 */
package de.fenranex.edititem.tabcompleter;

import de.fenranex.edititem.utils.Config;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/**
 * Holds no fields and reads only the sender and Config on each call, so one instance serves every
 * completion request for the command.
 */
public class EditItemCommandTabComplete implements TabCompleter {
    /**
     * args holds the words after the command label, and its last element is the word being
     * completed, which is an empty string right after a space. Dispatch is first on args.length (1
     * to 4) and then on that last word. Earlier words are checked only where a branch needs them,
     * and the first matching branch returns at once.
     */
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // One word typed, so the subcommand itself is completed.
        if(args.length==1){
            // Lower-casing before equalsIgnoreCase has no effect, so this test holds only for an
            // empty word, as right after "/edititem ".
            if(args[0].toLowerCase().equalsIgnoreCase("")){
                List<String> tabComplete = new ArrayList<>();
                // Edit words need the permission or the mere presence of the state key. For
                // example, a sender without permission on a server whose config has edititem.state
                // gets lore, name, reset, enchant and help.
                if(sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                    tabComplete.add("lore");
                    tabComplete.add("name");
                    tabComplete.add("reset");
                    tabComplete.add("enchant");
                }
                // Administrative words depend on the permission alone, and the config key never
                // unlocks them.
                if(sender.hasPermission("edititem.modify")) {
                    tabComplete.add("enable");
                    tabComplete.add("disable");
                    tabComplete.add("toggle");
                }
                // This is the exact negation of the edit-word condition, so a sender always gets
                // either the four edit words or ask, never both.
                if(!sender.hasPermission("edititem.modify") && !Config.contains("edititem.state")) {
                    tabComplete.add("ask");
                }
                // help is added for every sender, so the list is never empty.
                tabComplete.add("help");
                return tabComplete;
            }else if(args[0].toLowerCase().equalsIgnoreCase("e") || args[0].toLowerCase().equalsIgnoreCase("en")){
                List<String> tabComplete = new ArrayList<>();
                if(sender.hasPermission("edititem.modify")) {
                    tabComplete.add("enable");
                    tabComplete.add("enchant");
                }else if(sender.hasPermission("edititem.modify") || Config.contains("edititem.state")){
                    tabComplete.add("enchant");
                }
                return tabComplete;
            }else if(args[0].toLowerCase().startsWith("enc")){
                List<String> tabComplete = new ArrayList<>();
                if(sender.hasPermission("edititem.modify") || Config.contains("edititem.state")){
                    tabComplete.add("enchant");
                }
                return tabComplete;
            }else if(args[0].toLowerCase().startsWith("ena")){
                List<String> tabComplete = new ArrayList<>();
                if(sender.hasPermission("edititem.modify")){
                    tabComplete.add("enable");
                }
                return tabComplete;
            }else if(args[0].startsWith("d")){
                List<String> tabComplete = new ArrayList<>();
                if(sender.hasPermission("edititem.modify")){
                    tabComplete.add("disable");
                }
                return tabComplete;
            }else if(args[0].startsWith("a")){
                List<String> tabComplete = new ArrayList<>();
                tabComplete.add("ask");
                return tabComplete;
            }else if(args[0].startsWith("n")){
                List<String> tabComplete = new ArrayList<>();
                if(sender.hasPermission("edititem.modify") || Config.contains("edititem.state")){
                    tabComplete.add("name");
                }
                return tabComplete;
            }else if(args[0].startsWith("l")){
                List<String> tabComplete = new ArrayList<>();
                if(sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                    tabComplete.add("lore");
                }
                return tabComplete;
            }else if(args[0].startsWith("h")){
                List<String> tabComplete = new ArrayList<>();
                tabComplete.add("help");
                return tabComplete;
            }else if(args[0].startsWith("r")){
                List<String> tabComplete = new ArrayList<>();
                if(sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                    tabComplete.add("reset");
                }
                return tabComplete;
            }else if(args[0].startsWith("t")){
                List<String> tabComplete = new ArrayList<>();
                if(sender.hasPermission("edititem.modify")) {
                    tabComplete.add("toggle");
                }
                return tabComplete;
            }
        }else if(args.length==2){
            // The first word must be typed in full, with case ignored: "LORE" qualifies, but "lor"
            // does not.
            if(args[0].toLowerCase().equalsIgnoreCase("lore")){
                // An empty word shows both lore options, and the first letter e or c narrows the
                // list to one option.
                if(args[1].toLowerCase().equalsIgnoreCase("")){
                    List<String> tabComplete = new ArrayList<>();
                    if(sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                        tabComplete.add("empty");
                        tabComplete.add("clear");
                    }
                    return tabComplete;
                }else if(args[1].startsWith("e")){
                    List<String> tabComplete = new ArrayList<>();
                    if(sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                        tabComplete.add("empty");
                    }
                    return tabComplete;
                }else if(args[1].startsWith("c")){
                    List<String> tabComplete = new ArrayList<>();
                    if(sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                        tabComplete.add("clear");
                    }
                    return tabComplete;
                }
            }else if(args[0].toLowerCase().equalsIgnoreCase("enchant")){
                if(args[1].toLowerCase().equalsIgnoreCase("")){
                    List<String> tabComplete = new ArrayList<>();
                    if(sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                        tabComplete.add("glint_only");
                    }
                    return tabComplete;
                }else if(args[1].startsWith("g")){
                    List<String> tabComplete = new ArrayList<>();
                    if(sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                        tabComplete.add("glint_only");
                    }
                    return tabComplete;
                }
            }
        }else if(args.length==3){
            if(args[0].toLowerCase().equalsIgnoreCase("name")) {
                if(args[2].toLowerCase().equalsIgnoreCase("")){
                    List<String> tabComplete = new ArrayList<>();
                    if(sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                        tabComplete.add("color");
                    }
                    return tabComplete;
                }else if(args[2].startsWith("c")){
                    List<String> tabComplete = new ArrayList<>();
                    if(sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                        tabComplete.add("color");
                    }
                    return tabComplete;
                }
            }else if(args[0].toLowerCase().equalsIgnoreCase("lore")) {
                if (args[2].toLowerCase().equalsIgnoreCase("")) {
                    List<String> tabComplete = new ArrayList<>();
                    if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                        tabComplete.add("color");
                    }
                    return tabComplete;
                } else if (args[2].startsWith("c")) {
                    List<String> tabComplete = new ArrayList<>();
                    if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                        tabComplete.add("color");
                    }
                    return tabComplete;
                }
            }
        }else if(args.length==4){
            if(args[0].toLowerCase().equalsIgnoreCase("name")){
                if(args[2].toLowerCase().equalsIgnoreCase("color")) {
                    // An empty fourth word lists all sixteen color names in a fixed order.
                    if (args[3].toLowerCase().equalsIgnoreCase("")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("dark_red");
                            tabComplete.add("red");
                            tabComplete.add("gold");
                            tabComplete.add("yellow");
                            tabComplete.add("dark_green");
                            tabComplete.add("green");
                            tabComplete.add("aqua");
                            tabComplete.add("dark_aqua");
                            tabComplete.add("dark_blue");
                            tabComplete.add("blue");
                            tabComplete.add("light_purple");
                            tabComplete.add("dark_purple");
                            tabComplete.add("white");
                            tabComplete.add("gray");
                            tabComplete.add("dark_gray");
                            tabComplete.add("black");
                        }
                        return tabComplete;
                    }else if (args[3].startsWith("a")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("aqua");
                        }
                        return tabComplete;
                    } else if (args[3].toLowerCase().equalsIgnoreCase("b") || args[3].toLowerCase().equalsIgnoreCase("bl")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("blue");
                            tabComplete.add("black");
                        }
                        return tabComplete;
                    } else if (args[3].toLowerCase().equalsIgnoreCase("bla")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("black");
                        }
                        return tabComplete;
                    } else if (args[3].toLowerCase().equalsIgnoreCase("blu")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("blue");
                        }
                        return tabComplete;
                    } else if (args[3].toLowerCase().equalsIgnoreCase("d") || args[3].toLowerCase().equalsIgnoreCase("da") || args[3].toLowerCase().equalsIgnoreCase("dar") || args[3].toLowerCase().equalsIgnoreCase("dark") || args[3].toLowerCase().equalsIgnoreCase("dark_")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("dark_red");
                            tabComplete.add("dark_green");
                            tabComplete.add("dark_aqua");
                            tabComplete.add("dark_blue");
                            tabComplete.add("dark_purple");
                            tabComplete.add("dark_gray");
                        }
                        return tabComplete;
                    } else if (args[3].startsWith("dark_r")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("dark_red");
                        }
                        return tabComplete;
                    } else if (args[3].toLowerCase().equalsIgnoreCase("dark_g") || args[3].toLowerCase().equalsIgnoreCase("dark_gr")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("dark_green");
                            tabComplete.add("dark_gray");
                        }
                        return tabComplete;
                    } else if (args[3].toLowerCase().startsWith("dark_gra")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("dark_gray");
                        }
                        return tabComplete;
                    } else if (args[3].toLowerCase().startsWith("dark_gre")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("dark_green");
                        }
                        return tabComplete;
                    } else if (args[3].startsWith("dark_a")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("dark_aqua");
                        }
                        return tabComplete;
                    } else if (args[3].startsWith("dark_b")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("dark_blue");
                        }
                        return tabComplete;
                    } else if (args[3].startsWith("dark_p")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("dark_purple");
                        }
                        return tabComplete;
                    } else if (args[3].toLowerCase().equalsIgnoreCase("g")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("gold");
                            tabComplete.add("green");
                            tabComplete.add("gray");
                        }
                        return tabComplete;
                    } else if (args[3].startsWith("go")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("gold");
                        }
                        return tabComplete;
                    } else if (args[3].toLowerCase().equalsIgnoreCase("gr")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("green");
                            tabComplete.add("gray");
                        }
                        return tabComplete;
                    } else if (args[3].toLowerCase().startsWith("gre")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("green");
                        }
                        return tabComplete;
                    } else if (args[3].toLowerCase().startsWith("gra")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("gray");
                        }
                        return tabComplete;
                    } else if (args[3].startsWith("l")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("light_purple");
                        }
                        return tabComplete;
                    } else if (args[3].startsWith("r")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("red");
                        }
                        return tabComplete;
                    } else if (args[3].startsWith("w")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("white");
                        }
                        return tabComplete;
                    } else if (args[3].startsWith("y")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("yellow");
                        }
                        return tabComplete;
                    }
                }
            }else if(args[0].toLowerCase().equalsIgnoreCase("lore")) {
                if (args[2].toLowerCase().equalsIgnoreCase("color")) {
                    // An empty fourth word lists all sixteen colors.
                    if (args[3].toLowerCase().equalsIgnoreCase("")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("dark_red");
                            tabComplete.add("red");
                            tabComplete.add("gold");
                            tabComplete.add("yellow");
                            tabComplete.add("dark_green");
                            tabComplete.add("green");
                            tabComplete.add("aqua");
                            tabComplete.add("dark_aqua");
                            tabComplete.add("dark_blue");
                            tabComplete.add("blue");
                            tabComplete.add("light_purple");
                            tabComplete.add("dark_purple");
                            tabComplete.add("white");
                            tabComplete.add("gray");
                            tabComplete.add("dark_gray");
                            tabComplete.add("black");
                        }
                        return tabComplete;
                    } else if (args[3].startsWith("a")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("aqua");
                        }
                        return tabComplete;
                    } else if (args[3].toLowerCase().equalsIgnoreCase("b") || args[3].toLowerCase().equalsIgnoreCase("bl")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("blue");
                            tabComplete.add("black");
                        }
                        return tabComplete;
                    } else if (args[3].toLowerCase().equalsIgnoreCase("bla")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("black");
                        }
                        return tabComplete;
                    } else if (args[3].toLowerCase().equalsIgnoreCase("blu")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("blue");
                        }
                        return tabComplete;
                    } else if (args[3].toLowerCase().equalsIgnoreCase("d") || args[3].toLowerCase().equalsIgnoreCase("da") || args[3].toLowerCase().equalsIgnoreCase("dar") || args[3].toLowerCase().equalsIgnoreCase("dark") || args[3].toLowerCase().equalsIgnoreCase("dark_")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("dark_red");
                            tabComplete.add("dark_green");
                            tabComplete.add("dark_aqua");
                            tabComplete.add("dark_blue");
                            tabComplete.add("dark_purple");
                            tabComplete.add("dark_gray");
                        }
                        return tabComplete;
                    } else if (args[3].startsWith("dark_r")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("dark_red");
                        }
                        return tabComplete;
                    } else if (args[3].toLowerCase().equalsIgnoreCase("dark_g") || args[3].toLowerCase().equalsIgnoreCase("dark_gr")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("dark_green");
                            tabComplete.add("dark_gray");
                        }
                        return tabComplete;
                    } else if (args[3].toLowerCase().startsWith("dark_gra")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("dark_gray");
                        }
                        return tabComplete;
                    } else if (args[3].toLowerCase().startsWith("dark_gre")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("dark_green");
                        }
                        return tabComplete;
                    } else if (args[3].startsWith("dark_a")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("dark_aqua");
                        }
                        return tabComplete;
                    } else if (args[3].startsWith("dark_b")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("dark_blue");
                        }
                        return tabComplete;
                    } else if (args[3].startsWith("dark_p")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("dark_purple");
                        }
                        return tabComplete;
                    } else if (args[3].toLowerCase().equalsIgnoreCase("g")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("gold");
                            tabComplete.add("green");
                            tabComplete.add("gray");
                        }
                        return tabComplete;
                    } else if (args[3].startsWith("go")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("gold");
                        }
                        return tabComplete;
                    } else if (args[3].toLowerCase().equalsIgnoreCase("gr")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("green");
                            tabComplete.add("gray");
                        }
                        return tabComplete;
                    } else if (args[3].toLowerCase().startsWith("gre")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("green");
                        }
                        return tabComplete;
                    } else if (args[3].toLowerCase().startsWith("gra")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("gray");
                        }
                        return tabComplete;
                    } else if (args[3].startsWith("l")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("light_purple");
                        }
                        return tabComplete;
                    } else if (args[3].startsWith("r")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("red");
                        }
                        return tabComplete;
                    } else if (args[3].startsWith("w")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("white");
                        }
                        return tabComplete;
                    } else if (args[3].startsWith("y")) {
                        List<String> tabComplete = new ArrayList<>();
                        if (sender.hasPermission("edititem.modify") || Config.contains("edititem.state")) {
                            tabComplete.add("yellow");
                        }
                        return tabComplete;
                    }
                }
            }
        }
        // Reached for more than four words, for first words with no further options, and for any
        // unmatched word. Bukkit answers a null result with its default completion of online
        // player names.
        return null;
    }
}
