// Stand-in for Spigot's (BungeeCord chat) BaseComponent: a piece of chat text.
package net.md_5.bungee.api.chat;

public abstract class BaseComponent {

	public abstract String toLegacyText();
}
