// Single-file JDK program (run as `java AarTool.java ...`, no compile step, no unzip binary needed).
// Maven's plexus-archiver has no 'aar' unarchiver, so maven-dependency-plugin:unpack(-dependencies)
// fails on AARs ("No such archiver: 'aar'"); copy-dependencies + this tool replace it.
//   java AarTool.java <dir-with-.aar-files> <explode-dir> [<classes-dir>]
// For every X.aar: res/**, AndroidManifest.xml, R.txt -> <explode-dir>/X/ ;
// if <classes-dir> is given, the contents of classes.jar and libs/*.jar are merged into it.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

public class AarTool {
  public static void main(String[] args) throws IOException {
    Path in = Path.of(args[0]), exploded = Path.of(args[1]);
    Path classes = args.length > 2 ? Path.of(args[2]) : null;
    List<Path> aars;
    try (var s = Files.list(in)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList(); }
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = exploded.resolve(name);
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          if (e.isDirectory()) continue;
          String n = e.getName();
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            if (classes == null) continue;
            try (ZipInputStream jin = new ZipInputStream(z.getInputStream(e))) {
              for (ZipEntry je; (je = jin.getNextEntry()) != null; ) {
                if (je.isDirectory() || je.getName().equals("META-INF/MANIFEST.MF")) continue;
                copy(jin, classes.resolve(je.getName()));
              }
            }
          } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
            try (InputStream is = z.getInputStream(e)) { copy(is, dir.resolve(n)); }
          }
        }
      }
    }
    System.out.println("[AarTool] " + aars.size() + " AARs -> " + exploded + (classes != null ? " + " + classes : ""));
  }

  static void copy(InputStream is, Path to) throws IOException {
    Files.createDirectories(to.getParent());
    Files.copy(is, to, StandardCopyOption.REPLACE_EXISTING);
  }
}
