/*
 * QuizTime's jobs, each run as typed lines on the stand-in console server, which loads the plug-in
 * from target/classes in a class loader of its own, so every test starts with no quiz.
 */
package com.weldelin.Unluckyninja.QuizTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class QuizTimeTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	/**
	 * Tests set this false before calling run. run then registers null under Economy before the
	 * plug-in loads, and the test expects money awards to be refused.
	 */
	private boolean economy = true;

	/** What the server printed for these lines, with each colour's section sign shown as &; a line "wait MS" only waits. */
	private String run(String... lines) throws Exception {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		Server server = new Server(plugins.getRoot(), new PrintStream(printed, true, StandardCharsets.UTF_8));
		if (!economy) {
			server.getServicesManager().register(Economy.class, null);
		}
		server.load(new File("target/classes"));
		// Lines go straight to handle, so unlike Server.run they are not trimmed and "stop" gets
		// no special treatment.
		for (String line : lines) {
			if (line.startsWith("wait ")) {
				// "wait 1500" sleeps this thread for 1500 ms, leaving time for tasks the plug-in
				// scheduled to run.
				Thread.sleep(Long.parseLong(line.substring(5)));
			} else {
				server.handle(line);
			}
		}
		// stop shuts the scheduler down and disables the plug-in, so the disabled log line is in
		// the buffer before it is read.
		server.stop();
		return printed.toString(StandardCharsets.UTF_8).replace('\u00a7', '&');
	}

	private static int count(String text, String part) {
		// part is a regex, so callers escape [ ] and ?. The limit of -1 keeps trailing empty
		// strings, so a match at the very end still counts: "a,b," split on "," gives three parts,
		// so the count is 2.
		return text.split(part, -1).length - 1;
	}

	@Test
	public void startWritesTheStringsAndBindsTheCommandsWhichRefuseWrongArguments() throws Exception {
		// The run has no stop line; the disabled line comes from the stop call inside run. "quiz
		// What?" fails because no answer is set. "wood" upper-cases to WOOD, which is not a
		// material. "2.5" is not a whole number. "autoquiz 1" fails because there is no question
		// yet.
		assertEquals(String.join("\n",
				"[WARNING] Could not save " + new File(plugins.getRoot(), "QuizTime/strings.yml") + ": it already exists.",
				"[INFO] [QT] QuizTime has been enabled. [v1.0]",
				"[to console] &c[QT] Where is the question?",
				"[to console] /quiz QUESTION",
				"[to console] &c[QT] Set the answer with /qsanswer first.",
				"[to console] /quiz QUESTION",
				"[to console] &c[QT] There must be two arguments.",
				"[to console] /qsaward money AMOUNT, or /qsaward ITEM AMOUNT",
				"[to console] &c[QT] Awards can just be items or money.",
				"[to console] /qsaward money AMOUNT, or /qsaward ITEM AMOUNT",
				"[to console] &c[QT] A money award must be a whole number.",
				"[to console] /qsaward money AMOUNT, or /qsaward ITEM AMOUNT",
				"[to console] &c[QT] Where is the answer?",
				"[to console] /qsanswer ANSWER",
				"[to console] &c[QT] There hasn't been a quiz yet.",
				"[to console] /repeat",
				"[to console] &c[QT] Where is the question?",
				"[to console] /autoquiz SECONDS",
				"[INFO] [QT] QuizTime has been disabled. [v1.0]",
				""), run("quiz", "quiz What?", "qsaward money", "qsaward wood 5", "qsaward money 2.5", "qsanswer", "repeat", "autoquiz 1"));
	}

	@Test
	public void aMessageChangedInTheDataFolderShowsOnTheNextStart() throws Exception {
		// A run with no lines only starts and stops, which leaves strings.yml in this test's data
		// folder.
		run();
		Path strings = plugins.getRoot().toPath().resolve("QuizTime/strings.yml");
		Files.writeString(strings, Files.readString(strings).replace("Where is the question?", "Ask something!"));
		// The second run uses the same temporary folder, so it reads the edited message.
		assertTrue(run("quiz").contains("[to console] &c[QT] Ask something!\n"));
	}

	@Test
	public void qsawardSetsMoneyOrAnItemForTheSenderOrForEveryoneWhileAQuizRuns() throws Exception {
		// Award changes before the quiz go only to the console. The change made while the quiz
		// runs is broadcast. The lower-case "diamond" still matches, and id 266 is GOLD_INGOT.
		String printed = run("qsaward money 50", "qsaward diamond 3", "qsaward 266 2", "qsanswer a", "quiz What?", "qsaward money 70");
		assertTrue(printed.contains("[to console] &c[QT] The awards have been changed to: &6$ 50\n"));
		assertTrue(printed.contains("[to console] &c[QT] The awards have been changed to: &63 DIAMOND\n"));
		assertTrue(printed.contains("[to console] &c[QT] The awards have been changed to: &62 GOLD_INGOT\n"));
		assertTrue(printed.contains("[broadcast] &c[QT] The awards have been changed to: &6$ 70\n"));
	}

	@Test
	public void aMoneyAwardIsRefusedWhenNoEconomyIsRegistered() throws Exception {
		economy = false;
		String printed = run("join Steve quiz.solver", "qsaward money 50", "qsanswer a", "quiz What?", "Steve: a", "repeat");
		assertTrue(printed.contains("[to console] &c[QT] Money awards need an economy plugin, through Vault.\n"));
		// The correct answer still ends the quiz, even though its money award was refused.
		assertTrue(printed.contains("[to console] &c[QT] There hasn't been a quiz yet.\n"));
	}

	@Test
	public void qsanswerJoinsTheWordsIntoTheAnswer() throws Exception {
		assertTrue(run("qsanswer big red dog").contains("[to console] &c[QT] The answer has been changed to: &fbig red dog\n"));
	}

	@Test
	public void quizBroadcastsTheQuestionTheAwardAndTheTip() throws Exception {
		// Unlike KingOfRiddle, the awards line shows amount then name.
		assertTrue(run("qsaward diamond 3", "qsanswer gem", "quiz What shines?").contains(
				"[broadcast] &c[QT]&5[Question] What shines?\n[broadcast] &c[QT]&6[Awards] &63 DIAMOND\n"
				+ "[broadcast] &c[QT][Tips] You have to make room for the item awards.\n"));
	}

	@Test
	public void repeatShowsTheQuizWithTheTipOrTheNoPermissionNote() throws Exception {
		String printed = run("join Steve quiz.solver", "join Alex", "qsaward diamond 3", "qsanswer gem", "quiz What shines?",
				"Steve: /repeat", "Alex: /repeat");
		assertTrue(printed.contains("[to Steve] &c[QT]&5[Question] What shines?\n[to Steve] &c[QT]&6[Awards] &63 DIAMOND\n"
				+ "[to Steve] &c[QT][Tips] You have to make room for the item awards.\n"));
		assertTrue(printed.contains("[to Alex] &c[QT]&5[Question] What shines?\n[to Alex] &c[QT]&6[Awards] &63 DIAMOND\n"
				+ "[to Alex] &c[QT] However, you don't have the permission to solve it!\n"));
	}

	@Test
	public void autoquizBroadcastsEverySecondsUntilSolvedAndRefusesWrongArguments() throws Exception {
		// "autoquiz x" is refused as not a number, and the second "autoquiz 1" is refused because
		// a task already runs.
		String printed = run("join Steve quiz.solver", "qsanswer a", "quiz What?", "autoquiz x", "autoquiz 1", "autoquiz 1",
				"wait 1500", "Steve: a", "wait 1200");
		assertTrue(printed.contains("[to console] &c[QT] The interval must be a whole number of seconds.\n[to console] /autoquiz SECONDS\n"));
		assertEquals(1, count(printed, "broadcast already"));
		String[] solved = printed.split("Congratulations");
		// The question appears three times before the win: once from quiz and twice from the
		// one-second task during the 1500 ms wait. Nothing follows the win, even after 1200 ms
		// more, so the task ends when the quiz is solved.
		assertEquals(3, count(solved[0], "\\[Question\\] What\\?"));
		assertFalse(solved[1].contains("[Question]"));
	}

	@Test
	public void twoQuizzesInARowPayMoneyThenAnItemAndAutoBroadcastEach() throws Exception {
		String printed = run("join Steve quiz.solver", "qsaward money 50", "qsanswer a", "quiz First?", "autoquiz 1", "wait 300",
				"Steve: a", "qsaward diamond 3", "qsanswer b", "quiz Second?", "autoquiz 1", "wait 300", "Steve: b", "repeat");
		// Money goes into the server's in-memory balances, which sum amounts as doubles, hence
		// 50.0.
		assertTrue(printed.contains("[broadcast] &c[QT]&a[Congratulations!] Steve&c has solved this quiz!\n"
				+ "[economy] Steve's balance is now 50.0\n[broadcast] <Steve> &ba\n"));
		// The second quiz's question appears twice: from quiz and from its auto task within 300
		// ms. No "broadcast already" shows that solving the first quiz released its task.
		assertEquals(2, count(printed, "\\[Question\\] Second\\?"));
		assertFalse(printed.contains("broadcast already"));
		// Unlike KingOfRiddle, the give command carries the item name as typed, not its id.
		assertTrue(printed.contains("[console command] give Steve diamond 3\n[to Steve] &c[QT][Tips] &63 DIAMOND&a have been given to you.\n"
				+ "[broadcast] <Steve> &bb\n[to console] &c[QT] There hasn't been a quiz yet.\n"));
	}

	@Test
	public void aQuizWithNoAwardIsWonAndClearedWithNothingPaid() throws Exception {
		String printed = run("join Steve quiz.solver", "qsanswer a", "quiz What?", "Steve: a", "repeat");
		assertTrue(printed.contains("[broadcast] &c[QT]&6[Awards] &8None&6\n"));
		assertTrue(printed.contains("has solved this quiz!\n[broadcast] <Steve> &ba\n[to console] &c[QT] There hasn't been a quiz yet.\n"));
		// With no award, neither the economy nor a give command is used.
		assertFalse(printed.contains("[economy]") || printed.contains("give Steve"));
	}
}
