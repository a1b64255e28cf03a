/*
 * Plugin entry point: on enable it constructs Config, prints a console message, binds the executor
 * and tab completer to the edititem command, and then sets the static state and language flags
 * from whether the config contains the edititem.state and edititem.lang keys.
 */
package de.fenranex.edititem;

import de.fenranex.edititem.commands.EditItemCommand;
import de.fenranex.edititem.tabcompleter.EditItemCommandTabComplete;
import de.fenranex.edititem.utils.Config;

import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {
    @Override
    public void onEnable() {
        new Config();
        System.out.println("§aThe §bEditItem §aplugin is activated!");
        commandRegistration();
        tabCompleterRegistration();
        // Only the key's presence counts, not its value: an existing edititem.state key gives
        // state 1 and a missing one gives 0.
        if(Config.contains("edititem.state")){
            state = 1;
        }else if(!Config.contains("edititem.state")) {
            state = 0;
        }else{
            System.out.println("§cThere is an error!");
        }
        if(Config.contains("edititem.lang")){
            language = 1;
        }else if(!Config.contains("edititem.lang")){
            language = 0;
        }else{
            System.out.println("§cThere is an error!");
        }
    }

    @Override
    public void onDisable() {
        System.out.println("§cThe §bEditItem §cplugin is deactivated!");
    }

    @Override
    public void onLoad() {
        System.out.println("§eThe §bEditItem §eplugin is loaded!");
    }

    public static int language = 0;
    public static int state = 0;

    public void commandRegistration(){
        // getCommand returns null if edititem is not declared in plugin.yml, and this call would
        // then throw.
        this.getCommand("edititem").setExecutor(new EditItemCommand());
    }
    public void tabCompleterRegistration(){
        this.getCommand("edititem").setTabCompleter(new EditItemCommandTabComplete());
    }
}
