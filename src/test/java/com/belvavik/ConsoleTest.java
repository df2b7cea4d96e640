package com.belvavik;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Console;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

// Starts the stand-in server with the plug-in in a new folder, as the console does.
public abstract class ConsoleTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private Console console;

	@Before
	public void start() throws Exception {
		// Autoflush and UTF-8 here match the UTF-8 decoding in run, so '§' survives.
		console = new Console(folder.getRoot(), new PrintStream(bytes, true, "UTF-8"));
	}

	// Runs the console's actions and returns what they printed.
	String run(String... lines) throws Exception {
		// Each run returns only its own lines.
		bytes.reset();
		for (String line : lines) console.execute(line);
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}

	// Writes the saved config and reloads the plug-in, which reads it over the bundled defaults.
	void configure(String yaml) throws Exception {
		// The folder exists once enabling has saved the config; Files.write does not create it.
		Files.write(new File(folder.getRoot(), "plugins/VoltedKits/config.yml").toPath(), yaml.getBytes(StandardCharsets.UTF_8));
		run("reload");
	}

	static int count(String text, String part) {
		// The -1 limit keeps a trailing empty piece, so a part at the very end counts: "a.b."
		// holds 2 of ".".
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

}
