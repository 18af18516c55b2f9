/*
 * Builds the translator window: two text areas, each in a scroll pane, side by side in a one-row
 * grid, and a File and Help menu whose items call an Actions object given the frame and both
 * areas. main creates and shows the window on the event thread.
 */
package gui;

import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import utils.Actions;

/**
 * The translator window: the source and destination panes side by side, and the menu
 */
public class Translator extends JFrame {
	/**
	 * Constructor
	 */
	public Translator() {
		super("Translator");
		JTextArea source = new JTextArea(25, 40);
		JTextArea dest = new JTextArea(25, 40);
		Actions actions = new Actions(this, source, dest);
		setLayout(new GridLayout(1, 2));
		// The add order fixes the content pane indexes, 0 the source and 1 the destination, which
		// the test looks up by position.
		add(new JScrollPane(source));
		add(new JScrollPane(dest));
		JMenu file = new JMenu("File");
		file.add("Open").addActionListener(e -> actions.open());
		file.add("Save").addActionListener(e -> actions.save());
		file.add("Exit").addActionListener(e -> actions.exit());
		JMenu help = new JMenu("Help");
		help.add("About").addActionListener(e -> actions.help());
		JMenuBar bar = new JMenuBar();
		bar.add(file);
		bar.add(help);
		setJMenuBar(bar);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		// pack sizes the frame from the preferred sizes of the two 25-row, 40-column areas.
		pack();
	}

	/**
	 * Shows the window
	 * 
	 * @param args
	 *            Unused
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> new Translator().setVisible(true));
	}
}
