// Stand-in for Spigot's (BungeeCord chat) TextComponent: plain text with § codes.
package net.md_5.bungee.api.chat;

public class TextComponent extends BaseComponent {

	private final String text;

	public TextComponent(String text) { this.text = text; }

	public String toLegacyText() { return text; }
}
