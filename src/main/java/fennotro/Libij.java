/*
 * Static helpers for console output and line input, string trimming, splitting and regex tests,
 * primes and random integers, conversion of boxed lists to primitive arrays, index selection, and
 * file, shell, reflection and system-property access. The helpers lean on one another: trim chains
 * ltrim and rtrim, compact uses join, chomp uses left and right, and urand draws from rand. The
 * values overloads and system hand their lists to the toArray overloads, and system also relies on
 * has and $. Many bad inputs end the whole process through die instead of throwing. The only
 * shared state is the Scanner pair kept for gets.
 */
package fennotro;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.io.Console;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// A set of utility static methods of general use

public class Libij {

    /**
     * Concatenating with "" turns a null argument into the text "null" instead of failing; print,
     * p and puts do the same.
     */
    public static void println(Object out) {
        System.out.println("" + out);
    }

    public static void print(Object out) {
        System.out.print("" + out);
    }

    public static void printf(String format, Object... args) {
        System.out.printf(format, args);
    }

    public static void p(Object out) {
        System.out.println("" + out);
    }

    public static void pf(String format, Object... args) {
        System.out.printf(format, args);
    }

    /**
     * The array overloads print one element per line, each formatted by the single-value p.
     */
    public static void p(Object[] out) {
        for (Object v : out) p(v);
    }

    public static void p(double[] out) {
        for (double v : out) p(v);
    }

    public static void p(int[] out) {
        for (int v : out) p(v);
    }

    public static void p(long[] out) {
        for (long v : out) p(v);
    }

    public static void p(byte[] out) {
        for (byte v : out) p(v);
    }


    public static void p(boolean[] out) {
        for (boolean v : out) p(v);
    }

    public static void p() {
        p("");
    }

    public static void puts(Object out) {
        System.out.println("" + out);
    }


    /**
     * Writes the message to standard error and ends the JVM with status 1, so a caller never
     * resumes after this call.
     */
    public static void die(String msg) { // results to program failure
        System.err.println(msg);
        System.exit(1);
    }

    public static int ord(char c) {
        return c;
    }

    // counts non-overlapping occurrences of a literal substring
    public static int count(String s, String sub) {
        int sl, i = 0, a, c = 0;
        // An empty substring returns 0 at once; otherwise indexOf would keep matching at the same
        // spot and the loop would not end.
        if ((sl = sub.length()) == 0) return c;
        while ((a = s.indexOf(sub, i)) != -1) {
            c++;
            // Searching resumes after the end of each match, so count("aaaa", "aa") is 2, not 3.
            i = a + sl;
        }
        return c;
    }


    /**
     * The cast keeps only the low 16 bits, so chr(65601) gives the same char as chr(65).
     */
    public static char chr(int i) {
        return (char) i;
    }

    public static double square(double i) {
        return Math.pow(i, 2.0);
    }

    /**
     * left and right throw StringIndexOutOfBoundsException when i is negative or larger than the
     * string's length.
     */
    public static String left(String st, int i) {
        return st.substring(0, i);
    }

    public static String right(String st, int i) {
        return st.substring(st.length() - i);
    }

    /**
     * String.matches needs the regex to cover the whole line, so grep(lines, "err") keeps only
     * lines equal to "err"; ".*err.*" is needed for a contains test.
     */
    public static String[] grep(String[] lines, String regex) {
        ArrayList<String> grep = new ArrayList<>();
        for (String s : lines) {
            if (s.matches(regex))
                grep.add(s);
        }
        String[] tmp = new String[grep.size()];
        grep.toArray(tmp);
        return tmp;
    }

    /**
     * Splits on each single whitespace character, so a run of spaces yields empty tokens: "a  b"
     * gives ["a", "", "b"].
     */
    public static String[] $(String data) {
        if (data.isEmpty()) throw new IllegalArgumentException("empty string");
        return data.split("\\s"); // for Java
    }

    public static String capitalize(String src) {
        if (src.isEmpty()) return src;
        String cap = "";
        Character c;
        boolean first = true;
        // Lowercasing everything first means only letters that start a word can come out
        // uppercase.
        src = src.toLowerCase();
        for (int i = 0; i < src.length(); i++) {
            c = src.charAt(i);
            // The flag is cleared only when a lowercase letter is raised, so a leading digit or
            // punctuation passes it on: "1abc dEF" becomes "1Abc Def".
            if (Character.isWhitespace(c)) first = true;
            else if (Character.isLowerCase(c) && first) {
                c = Character.toUpperCase(c);
                first = false;
            }
            cap += c;
        }
        return cap;
    }

    public static String rtrim(String st) { // right trim
        if (st.isEmpty()) throw new IllegalArgumentException("empty string");
        int i;
        for (i = st.length() - 1; i >= 0; i--) {
            if (!Character.isWhitespace(st.charAt(i)))
                break;
        }
        // An all-whitespace input leaves i at -1 and returns the empty string; in ltrim the same
        // case leaves i at the length and also returns "".
        return st.substring(0, i + 1);
    }

    public static String ltrim(String st) { // left trim
        if (st.isEmpty()) throw new IllegalArgumentException("empty string");
        int i = 0;
        for (i = 0; i < st.length(); i++) {
            if (!Character.isWhitespace(st.charAt(i))) break;
        }
        return st.substring(i);
    }

    public static String trim(String st) { // right/left trim
        return ltrim(rtrim(st));
    }

    /**
     * Removes every whitespace character, inside the text as well as at its ends: " a b c "
     * becomes "abc".
     */
    public static String strip(String st) {
        String tmp, d = "";
        if (st.isEmpty()) return st;
        tmp = st.trim();
        int l = tmp.length();
        Character c;
        for (int i = 0; i < l; i++) {
            if (!Character.isWhitespace(c = tmp.charAt(i)))
                d += c;
        }
        return d;
    }

    /**
     * Appends sep after every word and then cuts the final sep off: ["a", "b"] with ", " builds
     * "a, b, " and returns "a, b".
     */
    public static String join(String[] words, String sep) {
        String st = "";
        for (String w : words)
            st += w + sep;
        return st.substring(0, st.length() - sep.length());
    }

    // random integer between min and max, both inclusive
    public static int rand(int min, int max) {
        // Math.random() is in [0,1), so for min=1 and max=6 this gives 6*r+1 in [1,7), which
        // floors to 1..6 (truncating would round negative values up).
        return (int) Math.floor((1 + max - min) * Math.random() + min);
    }

    /*  sleep( 1000 )  or longer form uses
        Thread.sleep( , )
        sleep( 100, 100);   accepts optional second arg for more precision */

    public static void sleep(long... ms) {
        // With no argument this sleeps 100 ms; a second value goes to Thread.sleep as nanoseconds,
        // which must be 0 to 999999 or Thread.sleep throws IllegalArgumentException, and any
        // further values are ignored.
        try {
            switch (ms.length) {
                case 0:
                    Thread.sleep(100);
                    break;
                case 1:
                    Thread.sleep(ms[0]);
                    break;
                default:
                    Thread.sleep(ms[0], (int) ms[1]);
                    break;
            }
        } catch (InterruptedException ie) {
            // An interrupt ends the sleep early and is swallowed here, leaving the thread's
            // interrupt status cleared as Thread.sleep does on throwing.
            ;
        }
    }

    /**
     * Trial division by each i from 2 up to the square root: 25 fails at i = 5, while 0, 1 and
     * negative numbers are rejected before the loop.
     */
    public static boolean isPrime(int c) {
        if (c < 2) return false;
        for (int i = 2; i <= Math.sqrt(c); i++)
            if ((c % i) == 0) return false;
        return true;
    }

    /**
     * Both bounds are inclusive: getPrimes(10, 20) gives 11, 13, 17, 19.
     */
    public static int[] getPrimes(int a, int b) {
        List<Integer> values = new ArrayList<>();
        int j = 0;
        for (int c = a; c <= b; c++) {
            if (isPrime(c)) values.add(c);
        }
        int[] b_primes = new int[values.size()];
        for (int b_p : values)
            b_primes[j++] = b_p;
        return b_primes;
    }

    /**
     * A null element in the list throws NullPointerException when it is unboxed.
     */
    public static int[] toArray(ArrayList<Integer> values) {
        int j = 0;
        int[] a = new int[values.size()];
        for (int v : values)
            a[j++] = v;
        return a;
    }

    /**
     * The trailing varargs are never read; ArrayList<Integer>, ArrayList<Double> and the rest
     * erase to the same type, so only these differently typed extra parameters give the overloads
     * distinct signatures, and a plain toArray(list) call is resolved by the list's element type.
     */
    public static double[] toArray(ArrayList<Double> values, String... opts) {
        int j = 0;
        double[] a = new double[values.size()];
        for (double v : values)
            a[j++] = v;
        return a;
    }

    public static float[] toArray(ArrayList<Float> values, short... opts) {
        int j = 0;
        float[] a = new float[values.size()];
        for (float v : values)
            a[j++] = v;
        return a;
    }

    public static byte[] toArray(ArrayList<Byte> values, long... opts) {
        int j = 0;
        byte[] a = new byte[values.size()];
        for (byte v : values)
            a[j++] = v;
        return a;
    }

    public static String[] toArray(ArrayList<String> values, boolean... opts) {
        int j = 0;
        String[] a = new String[values.size()];
        for (String v : values)
            a[j++] = v;
        return a;
    }

    public static long[] toArray(ArrayList<Long> values, char... opts) {
        int j = 0;
        long[] a = new long[values.size()];
        for (long v : values)
            a[j++] = v;
        return a;
    }

    public static char[] toArray(ArrayList<Character> values, float... opts) {
        int j = 0;
        char[] a = new char[values.size()];
        for (char v : values)
            a[j++] = v;
        return a;
    }

    public static short[] toArray(ArrayList<Short> values, byte... opts) {
        int j = 0;
        short[] a = new short[values.size()];
        for (short v : values)
            a[j++] = v;
        return a;
    }

    public static boolean[] toArray(ArrayList<Boolean> values, int... opts) {
        int j = 0;
        boolean[] a = new boolean[values.size()];
        for (boolean v : values)
            a[j++] = v;
        return a;
    }

    /**
     * Needs 0 <= min <= max and total no larger than the number of values in the range, since
     * otherwise the set could never be filled; bad arguments end the process via die.
     */
    public static int[] urand(int min, int max, int total) {
        int j = 0;
        if (min > max || min < 0 || max < 0 || total < 0) die("Invalid argument(s)");
        if (total > (max - min + 1)) die("Invalid range");

        HashSet<Integer> s = new HashSet<>();
        // Draws repeat until total distinct values are collected, so urand(1, 6, 6) returns a
        // permutation of 1..6, ordered as the HashSet iterates rather than in draw order.
        while (s.size() < total)
            s.add(rand(min, max));

        int[] a = new int[total];
        for (int v : s)
            a[j++] = v;
        return a;
    }

    /*
       system().each do |line|   in ruby
          puts line;
       end
   */
    public static String[] system(String cmd) {

        // Runs cmd as a shell script and returns its output lines, with standard error merged into
        // them.
        if (cmd.length() == 0) die("Error: missing command");
        if (has(System.getProperty("os.name"), "Windows"))
            die("The system method can not be used for Windows OS");

        String shtype,
                shp = System.getenv("SHELL");
        if (shp == null) shtype = "bash";
        else shtype = new File(shp).getName();

        // The script is written to the working directory, and its suffix is the shell's file name.
        // The shebang uses SHELL, or bash when SHELL is unset.
        File sh = new File("temp_script_ij_000." + shtype); // script file
        // The same file name is used on every call, so each call overwrites the script with the
        // latest command.
        sh.deleteOnExit(); // delete on exit

// write to script file
        try {
            PrintWriter writer = new PrintWriter(sh);
            writer.println("#!" + (shp == null ? "/usr/bin/env bash" : shp));
            writer.println(cmd);
            // The script always ends with exit 0 after cmd; the process is waited for but its exit
            // status is never read.
            writer.println("exit 0");
            writer.close();
        } catch (IOException e) {
            System.err.println(e);
            return new String[0];
        }

        try {    // make the script executable
            // The execute bit is needed because the script is started directly as a program, which
            // relies on the shebang line.
            new ProcessBuilder($("chmod 700 " + sh)).redirectErrorStream(true).start().waitFor();
        } catch (Exception e) {
            System.err.println(e);
        }

        ArrayList<String> sys = new ArrayList<>();
        try {
            Process p = new ProcessBuilder(sh.getAbsolutePath()).redirectErrorStream(true).start();
            // Scanner.hasNext looks for a token, so trailing blank output lines are dropped, while
            // blank lines between output lines are kept by nextLine.
            Scanner s = new Scanner(p.getInputStream());
            while (s.hasNext()) sys.add(s.nextLine());
            s.close();
            p.waitFor();
        } catch (Exception e) {
            System.err.println(e);
        }
        // Failures after the script is written are only reported to standard error, so the caller
        // gets whatever lines were read, possibly none.
        return toArray(sys);
    }

    /**
     * Only the first ignorecase flag is read, and with none the test is case sensitive; case
     * folding applies toUpperCase to both sides.
     */
    public static boolean has(String s, String sub, boolean... ignorecase) {
        if (ignorecase.length == 0) return s.indexOf(sub) != -1;
        else if (ignorecase[0]) return s.toUpperCase().indexOf(sub.toUpperCase()) != -1;
        else return s.indexOf(sub) != -1;
    }

    public static boolean has(String s, char sub, boolean... ignorecase) {
        if (ignorecase.length == 0) return s.indexOf(sub) != -1; // default
        else if (ignorecase[0]) return s.toUpperCase().indexOf(Character.toUpperCase(sub)) != -1;
        else return s.indexOf(sub) != -1; // case sensitive
    }

    /**
     * getDeclaredMethods lists only methods declared in the class itself, so inherited methods are
     * not found; an unknown class ends the process.
     */
    public static boolean hasMethod(String className, String method) {
        Class<?> cl = null;
        try {
            cl = Class.forName(className);
        } catch (ClassNotFoundException e) {
            die("class not found");
        }
        Method m[] = cl.getDeclaredMethods();
        for (Method me : m)
            if (me.getName().equals(method)) return true;
        return false;
    }

    public static String chop(String st) {
        int l = st.length();
        return (l == 0) ? st : st.substring(0, l - 1);
    }

    /**
     * st[0] is the text and the optional st[1] the suffix, "\n" by default, so at least one
     * argument is required. Only one trailing copy is removed: chomp("abc\n\n") gives "abc\n".
     */
    public static String chomp(String... st) {
        String def = st.length == 1 ? "\n" : st[1], tmp = st[0]; // default delimeter and target strings
        int l0, l1;
        // A text shorter than the suffix cannot end with it, and returning here also keeps right
        // from throwing.
        if ((l0 = tmp.length()) < (l1 = def.length()))  /* tmp is shorter than default */
            return tmp;
        if (right(tmp, l1).equals(def)) return left(tmp, l0 - l1);
        return tmp;
    }

    public static String reverse(String st) {
        StringBuffer sb = new StringBuffer(st);
        return new String(sb.reverse());
    }

    /**
     * Swaps pairs from both ends toward the middle in place and returns the same array; in an
     * odd-length array the middle element stays put.
     */
    public static Object[] reverse(Object[] obj) {
        int min = 0, max = obj.length - 1;
        for (int i = 0; i < (obj.length) / 2; i++) {
            Object tmp;
            tmp = obj[min];
            obj[min] = obj[max];
            obj[max] = tmp;
            min++;
            max--;
        }
        return obj;
    }

    public static double version() {    // Java version
        String ver[] = System.getProperty("java.version").split("_");
        if (ver.length == 1) { // since Java 9: FEATURE[.INTERIM[.UPDATE]], as feature + update / 100
            ver = ver[0].split("\\D");
            return Double.parseDouble(ver[0]) + (ver.length > 2 ? Double.parseDouble(ver[2]) / 100 : 0);
        }
        int a = ver[0].lastIndexOf('.');
        return Double.parseDouble(ver[0].substring(0, a)) * 10 - 10 + Double.parseDouble(ver[1]) / 100;
    }

    /**
     * Names without a dot are looked up in java.lang, so isMethodOf("String", "trim") checks
     * java.lang.String; unlike hasMethod, an unknown class just gives false.
     */
    public static boolean isMethodOf(String clp, String method) {
        try {
            Method[] md;
            if (clp.indexOf('.') == -1) clp = "java.lang." + clp;

            md = Class.forName(clp).getDeclaredMethods();
            for (Method m : md) {
                if (m.getName().equals(method)) return true;
            }
        } catch (ClassNotFoundException e) {
            return false;
        }
        return false;
    }


    /**
     * Picks elements by index into a new array, where a negative key counts from the end: with
     * five values, key -1 selects vals[4]. Each key must satisfy |key| < length or
     * ArrayIndexOutOfBoundsException is thrown, and with no keys the argument array itself is
     * returned, not a copy.
     */
    public static int[] values(int[] vals, int... keys) {
        List<Integer> ls = new ArrayList<>();
        int c;
        if (keys.length == 0) return vals;
        c = vals.length;
        for (int key : keys) {
            if (Math.abs(key) >= c) throw new ArrayIndexOutOfBoundsException();
            if (key >= 0) ls.add(vals[key]);
            else ls.add(vals[c + key]);
        }
        // The cast holds because ls was created as an ArrayList, and it selects the int[] overload
        // of toArray.
        return toArray((ArrayList<Integer>) ls);
    }

    public static String[] values(String[] vals, int... keys) {
        List<String> ls = new ArrayList<>();
        int c;
        if (keys.length == 0) return vals;
        c = vals.length;
        for (int key : keys) {
            if (Math.abs(key) >= c) throw new ArrayIndexOutOfBoundsException();
            if (key >= 0) ls.add(vals[key]);
            else ls.add(vals[c + key]);
        }
        return toArray((ArrayList<String>) ls);
    }

    public static double[] values(double[] vals, int... keys) {
        List<Double> ls = new ArrayList<>();
        int c;
        if (keys.length == 0) return vals;
        c = vals.length;
        for (int key : keys) {
            if (Math.abs(key) >= c) throw new ArrayIndexOutOfBoundsException();
            if (key >= 0) ls.add(vals[key]);
            else ls.add(vals[c + key]);
        }
        return toArray((ArrayList<Double>) ls);
    }

    public static char[] values(char[] vals, int... keys) {
        List<Character> ls = new ArrayList<>();
        int c;
        if (keys.length == 0) return vals;
        c = vals.length;
        for (int key : keys) {
            if (Math.abs(key) >= c) throw new ArrayIndexOutOfBoundsException();
            if (key >= 0) ls.add(vals[key]);
            else ls.add(vals[c + key]);
        }
        return toArray((ArrayList<Character>) ls);
    }

    public static boolean[] values(boolean[] vals, int... keys) {
        List<Boolean> ls = new ArrayList<>();
        int c;
        if (keys.length == 0) return vals;
        c = vals.length;
        for (int key : keys) {
            if (Math.abs(key) >= c) throw new ArrayIndexOutOfBoundsException();
            if (key >= 0) ls.add(vals[key]);
            else ls.add(vals[c + key]);
        }
        return toArray((ArrayList<Boolean>) ls);
    }

    /**
     * File.length gives 0 for a path that does not exist.
     */
    public static long fileSize(String path) {
        if (path.isEmpty()) throw new IllegalArgumentException("empty string");
        return new File(path).length();
    }

    /**
     * Uses find, so a match anywhere in the text counts, unlike grep: matches("Hello", "ell") is
     * true. A third argument whose first character is 'i' makes the test case-insensitive; the
     * default " " keeps it case sensitive.
     */
    public static boolean matches(String... args) {

        if (args.length < 2 || args.length > 3) throw new IllegalArgumentException("Invalid Arguments");
        String reg, st, cc = " ";
        st = args[0];
        reg = args[1];
        if (args.length == 3) cc = args[2];
        char c = cc.charAt(0);
        Pattern p = c == 'i' ? Pattern.compile(reg, Pattern.CASE_INSENSITIVE) : Pattern.compile(reg);
        Matcher m = p.matcher(st);
        return m.find();
    }

    /**
     * These AWT calls need a display; in a headless environment getScreenSize throws
     * HeadlessException.
     */
    public static Dimension getScreenSize() {
        return Toolkit.getDefaultToolkit().getScreenSize();
    }

    public static String[] getFontNames() {
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
    }

    /**
     * Runs of whitespace become one space, but split keeps a leading empty token, so "  a   b "
     * gives " a b": one leading space survives and the trailing one is dropped.
     */
    public static String compact(String st) {
        return st.isEmpty() ? st : join(st.split("\\s+"), " ");
    }

    public static void showProperties() {
        System.getProperties().list(System.out);
    }

    /**
     * Each entry is key, separator and value, with "=" as the default separator; keys and values
     * are cast to String.
     */
    public static String[] getProps(String... sep) { // return properties as 'key + sep + value'
        List<String> pr = new ArrayList<>();
        Properties prop = null;
        String key, value, se = (sep.length == 0) ? "=" : sep[0];
        Enumeration<?> enu;
        prop = System.getProperties();
        enu = prop.keys();
        while (enu.hasMoreElements()) {
            key = (String) enu.nextElement();
            value = (String) prop.get(key);
            pr.add(key + se + value);
        }
        String[] ps = new String[pr.size()];
        pr.toArray(ps);
        return ps;
    }

    /*
     *  When the number of opts is > 0, it is to be taken as the number of lines to load.
     *  Otherwise, the whole file is loaded and the extra arg is ignored
     */
    public static String[] loadfile(String file, int... opts) {
        // With an int argument, only up to that many lines are read; the file checks below end the
        // process via die with a message naming the file.
        Scanner sc = null;
        File data = new File(file);
        boolean maxlines = opts.length > 0 ? true : false;
        int c = 0;
        if (maxlines && opts.length <= 0) die("Invalid number of lines");
        if (!data.exists()) die(file + " does not exist");
        if (data.isDirectory()) die(file + " is a directory");
        if (!data.canRead()) die(file + " is not readable");
        if (!data.isFile()) die(file + " is not a file");

        try {
            sc = new Scanner(data);
        } catch (FileNotFoundException e) {
            die(e + "");
        }
        List<String> txt = new ArrayList<>();
        if (maxlines) {
            // hasNext is tested before the counter, and c++ < opts[0] lets at most opts[0] lines
            // through: 3 reads up to three lines, 0 or less reads none. As in system, trailing
            // blank lines are dropped.
            for (; sc.hasNext() && c++ < opts[0]; )
                txt.add(sc.nextLine());
        } else {
            while (sc.hasNext()) txt.add(sc.nextLine());
        }
        sc.close();
        String[] ld = new String[txt.size()];
        txt.toArray(ld);
        return ld;
    }

    public static String getClassName(Object t) {
        return t.getClass().getName();
    }

    /**
     * Collapses only adjacent repeats: "aaabccA" gives "abcA", while "abab" is unchanged.
     */
    public static String squeeze(String st) {
        int l = st.length();
        if (l < 2) return st;
        char pr = st.charAt(0);
        String d = pr + "";
        for (int i = 1; i < l; i++) {
            char c = st.charAt(i);
            if (c != pr) {
                d += c;
                pr = c;
            }
        }
        return d;
    }

    /**
     * stdinSrc records the stream that stdin was built on, so gets can tell when System.in has
     * been replaced.
     */
    private static Scanner stdin; // gets' Scanner, kept while System.in stays the same stream
    private static InputStream stdinSrc;

    public static String gets(String... prompt) {
        String input;
        Console con = System.console();
        // A console is used when one is attached. Otherwise one Scanner on System.in serves every
        // call, so lines it has read ahead are not lost; a new one is made if System.in is replaced.
        if (con != null) {
            if (prompt.length != 0) input = con.readLine(prompt[0]);
            else input = con.readLine();
        } else {
            if (stdin == null || stdinSrc != System.in) stdin = new Scanner(stdinSrc = System.in);
            if (prompt.length != 0) print(prompt[0]);
            // At end of input this throws NoSuchElementException, whereas Console.readLine on the
            // other branch returns null.
            input = stdin.nextLine();
        }
        return input;
    }

    /**
     * pattern is a regex and replace may use $1-style group references, as in
     * Matcher.replaceFirst; a null or empty input, or no match, returns st unchanged.
     */
    public static String sub(String st, String pattern, String replace) {
        if (st == null || st.isEmpty()) return st;
        Matcher mt = Pattern.compile(pattern).matcher(st);
        return mt.find() ? mt.replaceFirst(replace) : st;
    }

    /**
     * Same as sub but every match is replaced through Matcher.replaceAll: gsub("a-b-c", "-", "+")
     * gives "a+b+c".
     */
    public static String gsub(String st, String pattern, String replace) {
        if (st == null || st.isEmpty()) return st;
        Matcher mt = Pattern.compile(pattern).matcher(st);
        return mt.find() ? mt.replaceAll(replace) : st;
    }
} //Libij
