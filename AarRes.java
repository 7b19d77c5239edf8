// AAR resources + classes for a plain-Maven Android build, run by the pom (exec-maven-plugin, generate-sources)
// from the project dir as:  java [-DmaxApi=29] [-DfullR=false] AarRes.java <framework-res.apk or android-all.jar>
// Java 17 single-file program: needs only the JDK and Debian's aapt on the PATH.
// 1. unzips every AAR listed in target/aar-{main,test}.txt (dependency:build-classpath): classes.jar + libs/*.jar
//    into target/classes (main) or target/test-classes (test); res/ + manifest of main AARs into target/aar/NN-name/,
//    skipping res/*-vNN folders with NN > maxApi (they name framework resources newer than the -I framework);
// 2. makes the AARs' values (written by AGP for aapt2) acceptable to aapt v1: <id> -> <item type="id">, fraction
//    <dimen> -> typed <item>, <macro> inlined, one merged definition per <attr> (libraries redefine attrs with other
//    formats), no duplicate or formatted android: attrs in a <declare-styleable>, every @id/x declared up front;
// 3. aapt package (app res first, then the AARs' as overlays) -> R.java + target/resources.ap_; each library package
//    gets an R whose nested classes subclass the app's (fullR=true: aapt --extra-packages, a full copy per package);
// 0. links src/main/java into target/src-main, less the first-commit files that build-excluded.txt names
//    (each with why it is not yet compiled): the compilers read target/src-main;
// 4. writes com/android/tools/test_config.properties (android_merged_manifest, android_resource_apk,
//    android_custom_package), read by Robolectric 4.18.1 from the test class path.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AarRes {
  static final Path T = Paths.get("target").toAbsolutePath();

  /** res/*-vNN folders above the framework's API level are dropped (they use newer framework resources). */
  static final int MAX_API = Integer.getInteger("maxApi", 29);

  /** -DfullR=true: aapt --extra-packages writes a full R.java per library package (~2 MB each, slow javac). */
  static final boolean FULL_R = Boolean.getBoolean("fullR");

  public static void main(String[] args) throws Exception {
    linkSources(Paths.get("src/main/java"), T.resolve("src-main"), Paths.get(System.getProperty("excludedList", "build-excluded.txt")));
    // tests of files not yet compiled may be listed too (src/test/java/... lines): target/src-test leaves them out
    if (Files.isDirectory(Paths.get("src/test/java")))
      linkSources(Paths.get("src/test/java"), T.resolve("src-test"), Paths.get(System.getProperty("excludedList", "build-excluded.txt")));
    List<Path> resDirs = new ArrayList<>();
    Set<String> pkgs = new TreeSet<>();
    deleteTree(T.resolve("aar"));
    Path extractedList = T.resolve("aar-extracted.txt");  // AAR classes written last time: drop them (versions change)
    if (Files.exists(extractedList)) for (String f : Files.readAllLines(extractedList)) Files.deleteIfExists(Paths.get(f));
    int idx = 0;
    for (String scope : List.of("main", "test")) {
      Path out = T.resolve(scope.equals("main") ? "classes" : "test-classes");
      Path list = T.resolve("aar-" + scope + ".txt");  // written by dependency:build-classpath
      String cp = Files.exists(list) ? Files.readString(list).trim() : "";
      for (String a : cp.isEmpty() ? new String[0] : cp.split(File.pathSeparator)) {
        Path aar = Paths.get(a);
        Path dir = T.resolve("aar").resolve(String.format("%02d-%s", idx++, aar.getFileName().toString().replaceAll("\\.aar$", "")));
        try (ZipFile z = new ZipFile(aar.toFile())) {
          for (ZipEntry e : Collections.list(z.entries())) {
            String n = e.getName();
            if (e.isDirectory()) continue;
            if (n.equals("classes.jar") || n.matches("libs/[^/]+\\.jar")) {
              try (InputStream in = z.getInputStream(e)) { unjar(new ZipInputStream(in), out); }
            } else if (scope.equals("main") && (n.startsWith("res/") || n.equals("AndroidManifest.xml"))) {
              Matcher v = Pattern.compile("res/[^/]*-v(\\d+)(-[^/]*)?/.*").matcher(n);
              if (v.matches() && Integer.parseInt(v.group(1)) > MAX_API) continue;  // e.g. values-v31 needs an API-31 framework
              copy(z.getInputStream(e), dir.resolve(n));
            }
          }
        }
        if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
        Path mf = dir.resolve("AndroidManifest.xml");
        if (Files.exists(mf)) {
          Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(mf));
          if (m.find()) pkgs.add(m.group(1));
        }
      }
    }
    Files.write(extractedList, EXTRACTED);
    Path attrsRes = T.resolve("aar/_merged-attrs/res");
    fixValues(resDirs, attrsRes);

    Path rDir = T.resolve("generated-sources/r");
    deleteTree(rDir);
    Files.createDirectories(rDir);
    Matcher am = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(Paths.get("src/main/AndroidManifest.xml")));
    String appPkg = am.find() ? am.group(1) : "";
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res", "-S", attrsRes.toString()));
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    for (String inc : args) { cmd.add("-I"); cmd.add(inc); }
    if (Files.isDirectory(Paths.get("src/main/assets"))) { cmd.add("-A"); cmd.add("src/main/assets"); } // the app's assets (Lottie files) into the .ap_
    pkgs.remove(appPkg);
    if (FULL_R) cmd.addAll(List.of("--extra-packages", String.join(":", pkgs)));
    cmd.addAll(List.of("-J", rDir.toString(), "-F", T.resolve("resources.ap_").toString()));
    int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
    if (rc != 0) throw new IllegalStateException("aapt failed: " + rc);
    if (!FULL_R) {  // each library R.<type> is an empty subclass of the app's: the JVM resolves fields via superclasses
      Path appR = rDir.resolve(appPkg.replace('.', '/')).resolve("R.java");
      String r = Files.readString(appR).replace("public static final class ", "public static class ");
      Files.writeString(appR, r);
      StringBuilder types = new StringBuilder();
      for (Matcher m = Pattern.compile("public static class (\\w+) ").matcher(r); m.find(); )
        types.append("  public static final class ").append(m.group(1)).append(" extends ").append(appPkg)
            .append(".R.").append(m.group(1)).append(" {}\n");
      for (String p : pkgs) {
        Path f = rDir.resolve(p.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, "package " + p + ";\n\npublic final class R {\n" + types + "}\n");
      }
    }

    Path props = T.resolve("generated-test-resources/aapt/com/android/tools/test_config.properties");
    Files.createDirectories(props.getParent());
    Files.writeString(props, "android_merged_manifest=" + Paths.get("src/main/AndroidManifest.xml").toAbsolutePath()
        + "\nandroid_resource_apk=" + T.resolve("resources.ap_") + "\nandroid_custom_package=" + appPkg + "\n");
  }

  /** Symlinks every source file under src into out, except those listed (first word of a line; # starts a comment). */
  static void linkSources(Path src, Path out, Path list) throws IOException {
    Set<String> excluded = new HashSet<>();
    if (Files.exists(list))
      for (String l : Files.readAllLines(list)) {
        String p = l.replaceAll("#.*", "").trim();
        if (!p.isEmpty()) excluded.add(p.split("\\s+")[0]);
      }
    deleteTree(out);
    try (var s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).toList()) {
        if (excluded.contains(f.toString())) continue;
        Path link = out.resolve(src.relativize(f).toString());
        Files.createDirectories(link.getParent());
        Files.createSymbolicLink(link, f.toAbsolutePath());
      }
    }
  }

  /** aapt1 chokes on aapt2-era values: fix them in place, and write one merged definition per attr. */
  static void fixValues(List<Path> resDirs, Path attrsRes) throws Exception {
    DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
    Map<Path, Document> docs = new LinkedHashMap<>();
    for (Path res : resDirs)
      try (var s = Files.list(res)) {
        for (Path d : s.filter(p -> p.getFileName().toString().startsWith("values")).sorted().toList())
          try (var x = Files.list(d)) { for (Path f : x.filter(p -> p.toString().endsWith(".xml")).toList()) docs.put(f, db.parse(f.toFile())); }
      }
    Document merged = db.newDocument();
    Element root = merged.createElement("resources");
    merged.appendChild(root);
    Map<String, Element> defs = new LinkedHashMap<>();
    for (Document doc : docs.values())
      for (Element a : elements(doc.getElementsByTagName("attr"))) {
        String name = a.getAttribute("name");
        boolean isDef = a.hasAttribute("format") || !elements(a.getChildNodes()).isEmpty();
        if (name.startsWith("android:") || !isDef) continue;
        Element m = defs.computeIfAbsent(name, k -> { Element e = merged.createElement("attr"); e.setAttribute("name", k); root.appendChild(e); return e; });
        Set<String> fmt = new LinkedHashSet<>(List.of(m.getAttribute("format").split("\\|")));
        fmt.addAll(List.of(a.getAttribute("format").split("\\|")));
        fmt.remove("");
        if (!fmt.isEmpty()) m.setAttribute("format", String.join("|", fmt));
        for (String mm : List.of("min", "max")) if (a.hasAttribute(mm) && !m.hasAttribute(mm)) m.setAttribute(mm, a.getAttribute(mm));
        Set<String> have = new HashSet<>();
        List<Element> mc = elements(m.getChildNodes());
        for (Element c : mc) have.add(c.getAttribute("name"));
        String kind = mc.isEmpty() ? null : mc.get(0).getTagName();  // enum or flag: never both
        for (Element c : elements(a.getChildNodes())) {
          if (kind == null) kind = c.getTagName();
          if (c.getTagName().equals(kind) && have.add(c.getAttribute("name"))) m.appendChild(merged.importNode(c, true));
        }
      }
    Set<String> ids = new TreeSet<>();  // aapt1 needs an id declared before any @id/x use: declare them all
    Pattern idRef = Pattern.compile("\"@\\+?id/([A-Za-z0-9_.]+)\"");
    List<Path> idDirs = new ArrayList<>(resDirs);
    if (Files.isDirectory(Paths.get("src/main/res"))) idDirs.add(Paths.get("src/main/res"));  // app layouts too
    for (Path res : idDirs)
      try (var s = Files.walk(res)) {
        for (Path f : s.filter(p -> p.toString().endsWith(".xml")).toList()) {
          Matcher m = idRef.matcher(Files.readString(f));
          while (m.find()) ids.add(m.group(1));
        }
      }
    for (String id : ids) {
      Element item = merged.createElement("item");
      item.setAttribute("type", "id"); item.setAttribute("name", id);
      root.appendChild(item);
    }
    Map<String, String> macros = new HashMap<>();  // <macro> (aapt2-only): inline every @macro/x use
    Transformer tf = TransformerFactory.newInstance().newTransformer();
    for (Map.Entry<Path, Document> en : docs.entrySet()) {
      Document doc = en.getValue();
      boolean changed = false;
      for (Element m : elements(doc.getElementsByTagName("macro"))) {
        macros.put(m.getAttribute("name"), m.getTextContent().trim());
        m.getParentNode().removeChild(m);
        changed = true;
      }
      for (Element id : elements(doc.getElementsByTagName("id"))) {  // <id name=x/> is aapt2-only
        Element item = doc.createElement("item");
        item.setAttribute("type", "id");
        item.setAttribute("name", id.getAttribute("name"));
        id.getParentNode().replaceChild(item, id);
        changed = true;
      }
      for (Element d : elements(doc.getElementsByTagName("dimen")))  // aapt1 wants fractions typed
        if (d.getTextContent().trim().endsWith("%")) {
          Element item = doc.createElement("item");
          item.setAttribute("type", "dimen"); item.setAttribute("format", "fraction");
          item.setAttribute("name", d.getAttribute("name")); item.setTextContent(d.getTextContent().trim());
          d.getParentNode().replaceChild(item, d);
          changed = true;
        }
      for (Element a : elements(doc.getElementsByTagName("attr"))) {
        String name = a.getAttribute("name");
        Node parent = a.getParentNode();
        if (parent.getNodeName().equals("declare-styleable")) {
          boolean dup = false;
          for (Node p = a.getPreviousSibling(); p != null; p = p.getPreviousSibling())
            if (p instanceof Element pe && pe.getTagName().equals("attr") && pe.getAttribute("name").equals(name)) dup = true;
          if (dup) { parent.removeChild(a); changed = true; continue; }
          if (defs.containsKey(name) || name.startsWith("android:")) {  // keep only a reference; the definition lives in _merged-attrs (or the framework)
            for (Node c; (c = a.getFirstChild()) != null; ) a.removeChild(c);
            a.removeAttribute("format"); a.removeAttribute("min"); a.removeAttribute("max");
            changed = true;
          }
        } else if (defs.containsKey(name)) { parent.removeChild(a); changed = true; }
      }
      if (changed) tf.transform(new DOMSource(doc), new StreamResult(en.getKey().toFile()));
    }
    if (!macros.isEmpty()) {
      Pattern ref = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
      for (Path res : resDirs)
        try (var w = Files.walk(res)) {
          for (Path f : w.filter(p -> p.toString().endsWith(".xml")).toList()) {
            String t = Files.readString(f), u = t;
            for (int i = 0; i < 5 && ref.matcher(u).find(); i++)  // macros may name macros
              u = ref.matcher(u).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            if (!u.equals(t)) Files.writeString(f, u);
          }
        }
    }
    Files.createDirectories(attrsRes.resolve("values"));
    tf.transform(new DOMSource(merged), new StreamResult(attrsRes.resolve("values/attrs.xml").toFile()));
  }

  static List<Element> elements(NodeList nl) {
    List<Element> l = new ArrayList<>();
    for (int i = 0; i < nl.getLength(); i++) if (nl.item(i) instanceof Element e) l.add(e);
    return l;
  }

  static final List<String> EXTRACTED = new ArrayList<>();

  static void unjar(ZipInputStream zin, Path out) throws IOException {
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
      Path p = out.resolve(e.getName()).normalize();
      if (!p.startsWith(out)) continue;
      Files.createDirectories(p.getParent());
      Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
      EXTRACTED.add(p.toString());
    }
  }

  static void copy(InputStream in, Path p) throws IOException {
    Files.createDirectories(p.getParent());
    try (in) { Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING); }
  }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (var s = Files.walk(dir)) { for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p); }
  }
}
