package com.belvavik;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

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
		console = new Console(folder.getRoot(), new PrintStream(bytes, true, "UTF-8"));
	}

	// Runs the console's actions and returns what they printed.
	String run(String... lines) throws Exception {
		bytes.reset();
		for (String line : lines) console.execute(line);
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}

	static int count(String text, String part) {
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

}
