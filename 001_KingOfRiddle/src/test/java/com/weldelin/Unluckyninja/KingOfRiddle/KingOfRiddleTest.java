/*
 * KingOfRiddle's jobs, each run as typed lines on the stand-in console server, which loads the
 * plug-in from target/classes in a class loader of its own, so every test starts with no riddle.
 */
package com.weldelin.Unluckyninja.KingOfRiddle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KingOfRiddleTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	/** What the server printed for these lines, with each colour's section sign shown as &. */
	private String run(String... lines) throws Exception {
		// Autoflush is on and the stream encodes UTF-8, so the section signs that the server
		// prints decode back intact on the next line; the server prints everything the plug-in
		// sends, broadcasts or logs into this one buffer.
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		Server server = new Server(plugins.getRoot(), new PrintStream(printed, true, StandardCharsets.UTF_8));
		// Loads the compiled plug-in classes and its plugin.yml from the build output, so the
		// classes must be built before the tests run.
		server.load(new File("target/classes"));
		// Server.run handles each line until a line reading stop or the end of input, and then
		// calls stop in both cases, so the disabled log line is printed even when the test types
		// no stop.
		server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		// Swapping each section sign for & lets the expected strings write colours as &c, &5 and
		// so on.
		return printed.toString(StandardCharsets.UTF_8).replace('\u00a7', '&');
	}

	@Test
	public void startBindsTheCommandsWhichRefuseNoArgumentsWithTheirUsage() throws Exception {
		// The output must match exactly. The enable line comes first. Each bare command then
		// prints its own red error, followed by its usage line from plugin.yml. "rsetr money" has
		// only one argument, so it fails the two-argument check. The joined string ends with ""
		// because println ends the last line with a newline.
		assertEquals(String.join("\n",
				"[INFO] [KOR] KingOfRiddle has been enabled. [v1.1](by:ExampleAuthor)",
				"[to console] &c[KOR] Where is the question?",
				"[to console] /riddle QUESTION",
				"[to console] &c[KOR] There must be two arguments.",
				"[to console] /rsetr money AMOUNT, or /rsetr ITEM AMOUNT",
				"[to console] &c[KOR] Where is the answer?",
				"[to console] /rseta ANSWER",
				"[to console] &c[KOR] There hasn't been a riddle yet",
				"[to console] /repeat",
				"[INFO] [KOR] KingOfRiddle has been disabled. [v1.1](by:ExampleAuthor)",
				""), run("riddle", "rsetr money", "rseta", "repeat", "stop"));
	}

	@Test
	public void rsetrSetsMoneyOrAnItemByNameOrId() throws Exception {
		// Three reward forms: money, a material by name, and the numeric id 264, which the
		// Material enum maps to DIAMOND.
		String printed = run("rsetr money 100", "rsetr STONE 5", "rsetr 264 3");
		assertTrue(printed.contains("[broadcast] &c[KOR] The Rewards has been changed to: &6$ 100\n"));
		assertTrue(printed.contains("[broadcast] &c[KOR] The Rewards has been changed to: &65 STONE\n"));
		assertTrue(printed.contains("[broadcast] &c[KOR] The Rewards has been changed to: &63 DIAMOND\n"));
	}

	@Test
	public void rsetrRefusesAnUnknownItemAndAPlayerWithoutRiddleGiver() throws Exception {
		// WOOD is not among the Material enum's constants, so the console is refused. Alex has
		// only riddle.solver and gets just the usage line. The final repeat finds no riddle, so
		// none of these lines broadcasts.
		String printed = run("rsetr WOOD 5", "join Alex riddle.solver", "Alex: /rsetr money 100", "repeat");
		assertTrue(printed.contains("[to console] &c[KOR] Rewards can just be items or money.\n[to console] /rsetr money"));
		assertTrue(printed.contains("[to Alex] /rsetr money AMOUNT, or /rsetr ITEM AMOUNT\n"));
		assertFalse(printed.contains("[broadcast]"));
	}

	@Test
	public void rsetaJoinsTheWordsIntoTheAnswer() throws Exception {
		assertTrue(run("rseta big red dog").contains("[to console] &c[KOR] The answer has been changed to: &fbig red dog\n"));
	}

	@Test
	public void riddleBroadcastsTheQuestionAndTheReward() throws Exception {
		// The first riddle is set before any reward and shows None in dark grey. The second shows
		// the reward as name then amount, the reverse of the rsetr broadcast's "5 STONE", and adds
		// the room tip.
		String printed = run("riddle What is big?", "rsetr STONE 5", "riddle What is red?");
		assertTrue(printed.contains("[broadcast] &c[KOR]&5[Question] What is big?\n[broadcast] &c[KOR]&6[Rewards] &8None&6\n"));
		assertTrue(printed.contains("[broadcast] &c[KOR]&5[Question] What is red?\n[broadcast] &c[KOR]&6[Rewards] &6STONE 5\n"
				+ "[broadcast] &c[KOR][Tips] You have to make room for the Material rewards.\n"));
	}

	@Test
	public void repeatShowsTheRiddleWithTheTipOrTheCannotAnswerNote() throws Exception {
		// Steve joins with riddle.solver and Alex with no permissions. Both see the question and
		// reward; only the last line differs.
		String printed = run("join Steve riddle.solver", "join Alex", "rsetr STONE 5", "riddle What is big?", "Steve: /repeat", "Alex: /repeat");
		assertTrue(printed.contains("[to Steve] &c[KOR]&5[Question] What is big?\n[to Steve] &c[KOR]&6[Rewards] &6STONE 5\n"
				+ "[to Steve] &c[KOR][Tips] You have to make room for the Material rewards.\n"));
		assertTrue(printed.contains("[to Alex] &c[KOR]&5[Question] What is big?\n[to Alex] &c[KOR]&6[Rewards] &6STONE 5\n"
				+ "[to Alex] &c[KOR] However, you don't have the permission to solve it!\n"));
	}

	@Test
	public void theExactAnswerWinsTheMoneyOnceAndClearsTheRiddle() throws Exception {
		// Steve answers twice, before and after /repeat, to show the riddle is gone after the
		// first win.
		String printed = run("join Steve riddle.solver", "rsetr money 100", "rseta big red dog", "riddle What is big?",
				"Steve: big red dog", "Steve: /repeat", "Steve: big red dog");
		// On a win, the money is paid through a console command, money give. No plug-in declares
		// it, so the server prints it as "[console command]". The winning chat line is broadcast
		// recoloured aqua. The second identical answer, after the riddle is cleared, is broadcast
		// unchanged.
		assertTrue(printed.contains("[broadcast] &c[KOR]&a[Congratulations!] Steve&c has solved this riddle!\n"
				+ "[console command] money give Steve 100\n[to Steve] &c[KOR][Tips] $&6100&a have been given to you.\n"
				+ "[broadcast] <Steve> &bbig red dog\n"
				+ "[to Steve] &c[KOR] There hasn't been a riddle yet\n[to Steve] /repeat\n[broadcast] <Steve> big red dog\n"));
		// split gives one more part than there are matches, provided the match is not at the end,
		// so this proves exactly one win.
		assertEquals(1, printed.split("Congratulations").length - 1);
	}

	@Test
	public void theExactAnswerWinsAnItemWithTheTip() throws Exception {
		String printed = run("join Steve riddle.solver", "rsetr 264 3", "rseta gem", "riddle What shines?", "Steve: gem");
		// An item reward goes out as a give command with the numeric id, as typed to rsetr. The
		// tip names the material and amount.
		assertTrue(printed.contains("[console command] give Steve 264 3\n[to Steve] &c[KOR][Tips] &63 DIAMOND(s)&a have been given to you.\n"));
	}

	@Test
	public void aWrongAnswerOrAPlayerWithoutRiddleSolverWinsNothing() throws Exception {
		// "Cat" differs from the answer "cat" only in case, which is not an exact match. Alex
		// types it exactly but lacks riddle.solver.
		String printed = run("join Steve riddle.solver", "join Alex", "rseta cat", "riddle What purrs?",
				"Steve: Cat", "Alex: cat", "Steve: /repeat");
		assertFalse(printed.contains("Congratulations"));
		// Neither chat line is recoloured, and /repeat still shows the question, so the riddle
		// survived both attempts.
		assertTrue(printed.contains("[broadcast] <Steve> Cat\n[broadcast] <Alex> cat\n[to Steve] &c[KOR]&5[Question] What purrs?\n"));
	}
}
