// Stand-in for Spigot's (BungeeCord chat) ChatMessageType: where a message is shown.
package net.md_5.bungee.api;

public enum ChatMessageType {
	CHAT, SYSTEM, ACTION_BAR
}
