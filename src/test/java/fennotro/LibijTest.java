/*
 * Tests the static helpers of Libij, which are imported statically, with JUnit 4. out() captures
 * what a call prints by swapping System.out. child() runs this class's main in a fresh JVM, and
 * main picks a helper by its first argument, so helpers that end the JVM can be checked by exit
 * status, stderr and stdout. Tests that change System.out, System.in or the java.version property
 * put them back in finally blocks, so later tests see the real values.
 */
package fennotro;

import static fennotro.Libij.*;
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LibijTest {
    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards, so the files tests
     * stay isolated.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    // what standard output got while r ran
    static String out(Runnable r) {
        // The old stream is kept so the finally block restores it even when r throws; otherwise
        // later tests would print into this buffer.
        PrintStream old = System.out;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        // Autoflush is on so that println output reaches b before it is read.
        System.setOut(new PrintStream(b, true));
        try { r.run(); } finally { System.setOut(old); }
        // Platform line separators become "\n", so expected strings such as "a\n" also hold where
        // the separator is "\r\n".
        return b.toString().replace(System.lineSeparator(), "\n");
    }

    static String read(InputStream in) {
        // The "\\A" delimiter matches only at the start of input, so next() returns the whole
        // stream as one token. An empty stream has no token and gives "". trim drops the trailing
        // newline.
        Scanner s = new Scanner(in).useDelimiter("\\A");
        return s.hasNext() ? s.next().trim() : "";
    }

    // runs main() below in a child JVM with SHELL unset, since die() ends the JVM it runs in;
    // gives exit status, stderr and stdout
    static List<String> child(String... args) throws Exception {
        // Uses the running JVM's own java binary and class path, so the child finds both Libij and
        // this test class.
        List<String> cmd = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), LibijTest.class.getName()));
        cmd.addAll(Arrays.asList(args));
        ProcessBuilder pb = new ProcessBuilder(cmd);
        pb.environment().remove("SHELL");
        Process p = pb.start();
        String o = read(p.getInputStream()), e = read(p.getErrorStream());
        // The order is status, stderr, stdout. For example, die gives ["1", "bye", ""].
        return Arrays.asList("" + p.waitFor(), e, o);
    }

    public static void main(String[] a) {
        // a[0] names the helper to run. Any other word, such as "system", prints what system(a[1])
        // returns.
        switch (a[0]) {
            case "die": die("bye"); break;
            case "urand": urand(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])); break;
            case "loadfile": loadfile(a[1]); break;
            case "hasMethod": hasMethod("no.Such", "x"); break;
            default: p(system(a[1]));
        }
    }

    /**
     * Boxes the values into a mutable list, so each toArray overload is chosen by the element
     * type.
     */
    @SafeVarargs
    static <T> ArrayList<T> list(T... v) { return new ArrayList<>(Arrays.asList(v)); }

    @Test public void printsToStandardOutput() {
        // Traced piece by piece: println gives "a\n", then "b", "c|" and "1\n". Each array element
        // is printed on its own line. p() prints an empty line, and puts gives "z\n".
        assertEquals("a\nbc|1\n2\nx\n3\n1.5\n4\n5\n6\ntrue\n\nz\n", out(() -> {
            println("a"); print("b"); printf("%s|", "c"); pf("%d%n", 1); p(2);
            p(new Object[]{"x", 3}); p(new double[]{1.5}); p(new int[]{4}); p(new long[]{5});
            p(new byte[]{6}); p(new boolean[]{true}); p(); puts("z");
        }));
    }

    @Test public void dieEndsWithStatusOne() throws Exception {
        assertEquals(Arrays.asList("1", "bye", ""), child("die"));
    }

    @Test public void charactersAndCodes() {
        assertEquals(65, ord('A'));
        assertEquals('A', chr(65));
    }

    @Test public void searchesStrings() {
        // Matches do not overlap, so "aaaa" holds "aa" only at 0 and 2. An empty needle counts as
        // 0.
        assertEquals(2, count("aaaa", "aa"));
        assertEquals(0, count("abc", ""));
        assertTrue(has("Hello", "ell"));
        assertFalse(has("Hello", "ELL"));
        // A third argument of true makes the search ignore case. The char form works the same way.
        assertFalse(has("Hello", "ELL", false));
        assertTrue(has("Hello", "ELL", true));
        assertFalse(has("Hello", 'h'));
        assertTrue(has("Hello", 'h', true));
        // Matches are found anywhere in the string. The flag "i" makes the match ignore case.
        assertTrue(matches("xabbx", "b+"));
        assertFalse(matches("xAbcx", "abc"));
        assertTrue(matches("xAbcx", "abc", "i"));
        // Only whole-element matches are kept: "a." fits "ab" but not "abc" or "b".
        assertArrayEquals(new String[]{"ab"}, grep(new String[]{"ab", "abc", "b"}, "a."));
    }

    @Test(expected = IllegalArgumentException.class)
    public void matchesNeedsTwoOrThreeArguments() {
        matches("x");
    }

    @Test public void cutsStrings() {
        assertEquals("he", left("hello", 2));
        assertEquals("llo", right("hello", 3));
        assertEquals("a", chop("ab"));
        assertEquals("", chop(""));
        // Only one trailing newline is removed. With a suffix given, the suffix is cut only when
        // it is present.
        assertEquals("line\n", chomp("line\n\n"));
        assertEquals("file", chomp("file.txt", ".txt"));
        assertEquals("a", chomp("a", ".txt"));
        assertEquals("cba", reverse("abc"));
    }

    @Test public void whitespaceAndCase() {
        assertEquals(" a", rtrim(" a "));
        assertEquals("a ", ltrim(" a "));
        assertEquals("a", trim(" a "));
        assertEquals("abc", strip(" a b c "));
        // Runs of whitespace shrink to single spaces, and the trailing space is dropped: "  a  b "
        // gives " a b".
        assertEquals(" a b", compact("  a  b "));
        // Only adjacent repeats collapse, so the final "b" stays.
        assertEquals("abcb", squeeze("aaabccb"));
        // Each word is lowercased and its first letter raised, even after a digit: "1abc" gives
        // "1Abc".
        assertEquals("Hello World 1Abc", capitalize("hELLO wORLD 1abc"));
    }

    @Test public void splitsAndJoins() {
        // Splitting is on single spaces, so two spaces yield an empty element.
        assertArrayEquals(new String[]{"ls", "-l", "", "x"}, $("ls -l  x"));
        assertEquals("a,b", join(new String[]{"a", "b"}, ","));
    }

    @Test public void emptyStringsAreRefused() {
        // fail() throws AssertionError, which the catch does not take, so a helper that accepts ""
        // fails the test.
        for (Runnable r : Arrays.<Runnable>asList(() -> $(""), () -> rtrim(""), () -> ltrim(""), () -> fileSize("")))
            try { r.run(); fail(); } catch (IllegalArgumentException e) { assertEquals("empty string", e.getMessage()); }
    }

    @Test public void replacesByRegex() {
        assertEquals("a#b2", sub("a1b2", "\\d", "#"));
        assertEquals("a#b#", gsub("a1b2", "\\d", "#"));
        // "$1" refers to the first capture group.
        assertEquals("a[b]c", sub("abc", "(b)", "[$1]"));
        assertEquals("abc", gsub("abc", "x", "y"));
    }

    @Test public void numbers() {
        assertEquals(9.0, square(3), 0);
        assertTrue(isPrime(37));
        assertFalse(isPrime(1));
        // 49 = 7 × 7 catches a check that stops below the square root.
        assertFalse(isPrime(49));
        assertArrayEquals(new int[]{11, 13, 17, 19, 23, 29}, getPrimes(10, 30));
    }

    @Test public void randomNumbers() {
        // Both ends of the inclusive range must appear. With 7 values, missing one end in 1000
        // draws has odds of about 2 × (6/7)^1000.
        boolean lo = false, hi = false;
        for (int i = 0; i < 1000; i++) {
            int r = rand(-3, 3);
            assertTrue(r >= -3 && r <= 3);
            lo |= r == -3;
            hi |= r == 3;
        }
        assertTrue(lo && hi);
        // Sorting shows that the ten draws are a permutation of 1..10, with no repeats.
        int[] u = urand(1, 10, 10);
        Arrays.sort(u);
        assertArrayEquals(new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10}, u);
    }

    @Test public void urandDiesOnBadArguments() throws Exception {
        // Min above max gives "Invalid argument(s)". Asking for 4 distinct values from 1..3, which
        // holds 3, gives "Invalid range".
        assertEquals(Arrays.asList("1", "Invalid argument(s)", ""), child("urand", "5", "1", "1"));
        assertEquals(Arrays.asList("1", "Invalid range", ""), child("urand", "1", "3", "4"));
    }

    @Test public void sleeps() {
        long t = System.nanoTime();
        sleep();
        // With no arguments the pause lasts at least 100 ms, that is 100,000,000 ns.
        assertTrue(System.nanoTime() - t >= 100_000_000);
        t = System.nanoTime();
        sleep(30, 500);
        assertTrue(System.nanoTime() - t >= 30_000_000);
    }

    @Test public void arrays() {
        assertArrayEquals(new int[]{1, 2}, toArray(list(1, 2)));
        assertArrayEquals(new double[]{1.5}, toArray(list(1.5)), 0);
        assertArrayEquals(new float[]{2f}, toArray(list(2f)), 0);
        assertArrayEquals(new byte[]{3}, toArray(list((byte) 3)));
        assertArrayEquals(new String[]{"s"}, toArray(list("s")));
        assertArrayEquals(new long[]{4}, toArray(list(4L)));
        assertArrayEquals(new char[]{'c'}, toArray(list('c')));
        assertArrayEquals(new short[]{5}, toArray(list((short) 5)));
        assertTrue(Arrays.equals(new boolean[]{true}, toArray(list(true))));
        Object[] o = {1, 2, 3};
        // The Object[] overload reverses in place and returns the same array.
        assertSame(o, reverse(o));
        assertArrayEquals(new Object[]{3, 2, 1}, o);
    }

    @Test public void valuesPickByIndex() {
        int[] v = {10, 20, 30};
        // Negative indices count from the end, so -1 picks 30. With no indices the same array
        // comes back.
        assertArrayEquals(new int[]{10, 30}, values(v, 0, -1));
        assertSame(v, values(v));
        assertArrayEquals(new String[]{"c"}, values(new String[]{"a", "b", "c"}, -1));
        assertArrayEquals(new double[]{2}, values(new double[]{1, 2}, 1), 0);
        assertArrayEquals(new char[]{'a'}, values(new char[]{'a', 'b'}, 0));
        assertTrue(Arrays.equals(new boolean[]{false}, values(new boolean[]{true, false}, -1)));
        for (int k : new int[]{3, -3})
            try { values(v, k); fail(); } catch (ArrayIndexOutOfBoundsException e) { }
    }

    @Test public void systemRunsCommand() throws Exception {
        // Stdout lines come first, then stderr. The ";" and ">&2" need a shell.
        assertArrayEquals(new String[]{"hi", "err"}, system("echo hi; echo err >&2"));
        assertEquals(Arrays.asList("0", "", "hi"), child("system", "echo hi"));
        assertEquals(Arrays.asList("1", "Error: missing command", ""), child("system", ""));
    }

    @Test public void reflection() throws Exception {
        assertTrue(hasMethod("java.lang.String", "trim"));
        // wait, inherited from Object, is not reported, so only methods the class itself declares
        // count.
        assertFalse(hasMethod("java.lang.String", "wait"));
        assertEquals(Arrays.asList("1", "class not found", ""), child("hasMethod"));
        assertTrue(isMethodOf("String", "trim"));
        // An unknown class gives false here, whereas hasMethod ends the JVM.
        assertFalse(isMethodOf("no.Such", "trim"));
        assertEquals("java.lang.String", getClassName("x"));
    }

    @Test public void runningJvm() {
        assertTrue(out(Libij::showProperties).contains("java.home="));
        String v = System.getProperty("java.version");
        // Each entry has the form key=value, or key, separator, value when a separator is given.
        assertTrue(Arrays.asList(getProps()).contains("java.version=" + v));
        assertTrue(Arrays.asList(getProps(": ")).contains("java.version: " + v));
    }

    @Test public void versionReadsOldAndNewForms() {
        String v = System.getProperty("java.version");
        try {
            System.setProperty("java.version", "1.8.0_45");
            // The old form drops "1.": 8 becomes the major version and the update 45 becomes the
            // fraction. For "17.0.15" the major version and the last part give 17.15.
            assertEquals(8.45, version(), 1e-9);
            System.setProperty("java.version", "17.0.15");
            assertEquals(17.15, version(), 1e-9);
            System.setProperty("java.version", "25");
            assertEquals(25.0, version(), 1e-9);
        } finally { System.setProperty("java.version", v); }
    }

    @Test public void screenAndFonts() {
        assertTrue(getScreenSize().width > 0);
        assertTrue(getFontNames().length > 0);
    }

    @Test public void files() throws Exception {
        File f = tmp.newFile("t.txt");
        // "one\n" is 4 bytes, "two\n" is 4 and "three\n" is 6, for 14 in all.
        Files.write(f.toPath(), "one\ntwo\nthree\n".getBytes());
        assertArrayEquals(new String[]{"one", "two", "three"}, loadfile(f.getPath()));
        // The limit caps the line count. A limit of 9, above the file's 3 lines, returns all of
        // them.
        assertArrayEquals(new String[]{"one", "two"}, loadfile(f.getPath(), 2));
        assertEquals(3, loadfile(f.getPath(), 9).length);
        assertEquals(14, fileSize(f.getPath()));
    }

    @Test public void loadfileDiesOnMissingOrDirectory() throws Exception {
        String d = tmp.getRoot().getPath();
        // Each message is the path followed by the reason.
        assertEquals(Arrays.asList("1", d + "/no does not exist", ""), child("loadfile", d + "/no"));
        assertEquals(Arrays.asList("1", d + " is a directory", ""), child("loadfile", d));
    }

    @Test public void getsReadsStandardInput() {
        InputStream old = System.in;
        System.setIn(new ByteArrayInputStream("bob\nx\n".getBytes()));
        String[] got = new String[2];
        try {
            // The prompt goes to stdout, and the returned line has no newline.
            assertEquals("name? ", out(() -> got[0] = gets("name? ")));
            got[1] = gets(); // a second call still sees the next line
        } finally { System.setIn(old); }
        assertArrayEquals(new String[]{"bob", "x"}, got);
    }
}
