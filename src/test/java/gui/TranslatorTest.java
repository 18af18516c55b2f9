package gui;

import static org.junit.Assert.assertEquals;

import components.About;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the translator window through its menu, answering its dialogs from the test thread
 */
public class TranslatorTest {
	/** The file keeping the last path */
	private static final Path CONF = Path.of("data/path.conf");
	/** The folder of the test files */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/** The path file before the test */
	private String _conf;
	/** The window under test */
	private Translator _window;

	/** Keeps the path file and shows a window */
	@Before
	public void setUp() throws Exception {
		_conf = Files.readString(CONF);
		show();
	}

	/** Closes the windows and puts the path file back */
	@After
	public void tearDown() throws Exception {
		for (Window w : Window.getWindows())
			w.dispose();
		Files.writeString(CONF, _conf);
	}

	/** Open fills the source pane, a "\n" a line, keeps the path, and tells a bad file */
	@Test
	public void open() throws Exception {
		File f = folder.newFile();
		Files.writeString(f.toPath(), "first\r\nsecond");
		choose(0, f);
		assertEquals("first\nsecond\n", pane(0).getText());
		assertEquals(f.getPath(), Files.readString(CONF));
		show();
		JFileChooser fc = (JFileChooser) click(0, 0);
		assertEquals(folder.getRoot(), fc.getCurrentDirectory());
		act(fc::cancelSelection);
		choose(0, new File(folder.getRoot(), "missing"));
		assertEquals("The file is not a valid file", ((JOptionPane) dialog()).getMessage());
	}

	/** Save writes the destination pane, and asks before it replaces a file */
	@Test
	public void save() throws Exception {
		act(() -> {
			pane(0).setText("source");
			pane(1).setText("new");
		});
		File f = new File(folder.getRoot(), "a");
		choose(1, f);
		assertEquals("new", Files.readString(f.toPath()));
		Files.writeString(f.toPath(), "old");
		choose(1, f);
		JOptionPane p = (JOptionPane) dialog();
		act(() -> p.setValue(JOptionPane.NO_OPTION));
		assertEquals("old", Files.readString(f.toPath()));
		choose(1, f);
		JOptionPane q = (JOptionPane) dialog();
		act(() -> q.setValue(JOptionPane.YES_OPTION));
		assertEquals("new", Files.readString(f.toPath()));
	}

	/** About shows an About */
	@Test
	public void about() throws Exception {
		assertEquals(About.class, ((JOptionPane) click(1, 0)).getMessage().getClass());
	}

	/** Shows a new window */
	private void show() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			_window = new Translator();
			_window.setVisible(true);
		});
	}

	/** The text area of pane i: 0 the source, 1 the destination */
	private JTextArea pane(int i) {
		return (JTextArea) ((JScrollPane) _window.getContentPane().getComponent(i)).getViewport().getView();
	}

	/** Clicks item i of menu m (File, Help), and returns what its dialog holds */
	private Object click(int m, int i) throws Exception {
		SwingUtilities.invokeLater(_window.getJMenuBar().getMenu(m).getItem(i)::doClick);
		return dialog();
	}

	/** Waits for a dialog to show, and returns the chooser or option pane it holds */
	private static Object dialog() throws Exception {
		for (int i = 0; i < 100; i++, Thread.sleep(100))
			for (Window d : Window.getWindows())
				if (d instanceof JDialog && d.isShowing())
					return ((JDialog) d).getContentPane().getComponent(0);
		throw new AssertionError("No dialog shows");
	}

	/** Runs r on the event thread, and waits for the action it lets go on */
	private static void act(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
		SwingUtilities.invokeAndWait(() -> {
		});
	}

	/** Clicks File's item i (0 Open, 1 Save) and chooses file f */
	private void choose(int i, File f) throws Exception {
		JFileChooser fc = (JFileChooser) click(0, i);
		act(() -> {
			fc.setSelectedFile(f);
			fc.approveSelection();
		});
	}
}
