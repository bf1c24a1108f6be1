import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Rewrites unpacked AAR res/ folders (in place) into what Debian's aapt (v1) accepts:
 * 1. aapt2's {@code <macro name="n">body</macro>} (material 1.8+): every {@code @macro/n} is replaced by its body, the definitions dropped;
 * 2. {@code <id name="x"/>} shorthand -> {@code <item type="id" name="x"/>};
 * 3. format="..." on {@code <attr name="android:...">} inside declare-styleable dropped (aapt1: "has already been defined");
 * 4. {@code <dimen name="x">30%</dimen>} -> {@code <item name="x" type="dimen">30%</item>} (aapt1 allows fractions only there);
 * 6. a top-level enum/flag {@code <attr>} that an earlier AAR already defines (exoplayer-ui 2.x and media3-ui both declare
 *    resize_mode, surface_type, ...) is dropped from the later one: aapt1 can't define an enum attr twice.
 * 5. {@code "@id/x"} in layouts etc. -> {@code "@+id/x"} (aapt2 allows a reference before the {@code @+id} that defines it, aapt1 not).
 * Usage (JDK 11+ single-file launch): java AarResFix.java DIR...  (an unpacked AAR holding res/, or a folder of them).
 * Idempotent: running it again over fixed files changes nothing.
 */
public class AarResFix {
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
    static final Pattern ENUM_ATTR = Pattern.compile("<attr\\b[^>]*\\bname=\"([^\"]+)\"[^>]*>\\s*(?:<(?:enum|flag)\\b[^>]*/>\\s*)+</attr>\\s*");
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\b.*?</declare-styleable>", Pattern.DOTALL);
    static final Pattern ANDROID_ATTR_WITH_FORMAT = Pattern.compile("<attr\\b([^>]*?)\\s+format=\"[^\"]*\"([^>]*?)(/?>)");

    public static void main(String[] args) throws IOException {
        List<Path> resDirs = new ArrayList<>();
        for (String arg : args) {
            Path dir = Path.of(arg);
            if (Files.isDirectory(dir.resolve("res"))) {
                resDirs.add(dir.resolve("res"));
            } else if (Files.isDirectory(dir)) { // a folder of unpacked AARs
                try (Stream<Path> s = Files.list(dir)) {
                    s.map(d -> d.resolve("res")).filter(Files::isDirectory).sorted().forEach(resDirs::add);
                }
            }
        }
        int changed = 0;
        java.util.Set<String> enumAttrs = new java.util.HashSet<>();
        for (Path res : resDirs) {
            List<Path> xmls;
            try (Stream<Path> s = Files.walk(res)) {
                xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
            }
            Map<String, String> macros = new LinkedHashMap<>();
            List<String> texts = new ArrayList<>();
            for (Path p : xmls) {
                String t = Files.readString(p, StandardCharsets.UTF_8);
                texts.add(t);
                if (p.getParent().getFileName().toString().startsWith("values")) {
                    Matcher m = MACRO.matcher(t);
                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                }
            }
            for (int i = 0; i < xmls.size(); i++) {
                Path p = xmls.get(i);
                String t = texts.get(i), orig = t;
                if (!macros.isEmpty()) {
                    t = MACRO.matcher(t).replaceAll("");
                    for (int round = 0; round < 5 && t.contains("@macro/"); round++) { // macros may use macros
                        Matcher m = MACRO_REF.matcher(t);
                        StringBuilder sb = new StringBuilder();
                        while (m.find()) {
                            String body = macros.get(m.group(1));
                            m.appendReplacement(sb, Matcher.quoteReplacement(body != null ? body : m.group()));
                        }
                        m.appendTail(sb);
                        t = sb.toString();
                    }
                }
                if (p.getParent().getFileName().toString().startsWith("values")) {
                    t = dropRepeatedEnumAttrs(t, enumAttrs);
                    t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    t = FRACTION_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
                    Matcher m = ANDROID_ATTR_WITH_FORMAT.matcher(t);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) {
                        String whole = m.group();
                        boolean android = whole.contains("name=\"android:");
                        m.appendReplacement(sb, Matcher.quoteReplacement(android ? "<attr" + m.group(1) + m.group(2) + m.group(3) : whole));
                    }
                    m.appendTail(sb);
                    t = sb.toString();
                }
                else {
                    t = t.replace("\"@id/", "\"@+id/");
                }
                if (!t.equals(orig)) {
                    Files.writeString(p, t, StandardCharsets.UTF_8);
                    changed++;
                }
            }
        }
        System.out.println("AarResFix: rewrote " + changed + " file(s)");
    }

    /** Rule 6: outside declare-styleable blocks, drops an enum/flag attr whose name an earlier file defined. */
    static String dropRepeatedEnumAttrs(String t, java.util.Set<String> seen) {
        StringBuilder out = new StringBuilder();
        Matcher s = STYLEABLE.matcher(t);
        int last = 0;
        while (s.find()) {
            out.append(dropIn(t.substring(last, s.start()), seen)).append(s.group());
            last = s.end();
        }
        return out.append(dropIn(t.substring(last), seen)).toString();
    }

    static String dropIn(String part, java.util.Set<String> seen) {
        Matcher m = ENUM_ATTR.matcher(part);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, seen.add(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        m.appendTail(sb);
        return sb.toString();
    }
}
