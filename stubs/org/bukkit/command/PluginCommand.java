// Paper API stand-in: PluginCommand, holds the executor the host runs.
package org.bukkit.command;

public class PluginCommand extends Command {
    public CommandExecutor executor;

    public void setExecutor(CommandExecutor executor){
        this.executor = executor;
    }
}
