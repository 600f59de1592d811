// Example: a few of Libij's helpers on the lines of a file, or on one line of standard input.
// Run after the build: java -cp target/classes example/Example.java [file]
import static fennotro.Libij.*;

public class Example {
    public static void main(String[] args) {
        String[] lines = args.length > 0 ? loadfile(args[0]) : new String[]{gets("a line: ")};
        for (String l : lines) {
            p(capitalize(compact(l)) + " | reversed: " + reverse(l)
                    + " | digits: " + gsub(l, "\\D", "") + " | has 'the': " + has(l, "the", true));
        }
        p("lines with a number:");
        p(grep(lines, ".*\\d.*"));
    }
}
