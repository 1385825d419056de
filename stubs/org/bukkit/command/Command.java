// Paper API stand-in: Command.
package org.bukkit.command;

public class Command {
}
