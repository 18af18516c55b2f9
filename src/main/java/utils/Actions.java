package utils;

import components.About;

import gui.Translator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

/**
 * The actions of the menu
 */
public class Actions {
	/** The textarea containing the source */
	private JTextArea _source;
	/** The textarea containing the destination */
	private JTextArea _dest;
	/** The path */
	private String _path;
	/** The parent translator window */
	private Translator _parent;

	/**
	 * Constructor
	 * 
	 * @param p
	 *            The parent
	 * @param source
	 *            The source textarea
	 * @param dest
	 *            The destination textarea
	 */
	public Actions(Translator p, JTextArea source, JTextArea dest) {
		_parent = p;
		_source = source;
		_dest = dest;
		readPath();
	}

	/**
	 * Reads the path
	 */
	private void readPath() {
		try {
			BufferedReader r = new BufferedReader(new FileReader("./data/path.conf"));
			_path = r.readLine();
			r.close();
		}
		catch (Exception ex) {
			// Any failure, such as a missing config file, falls back to the working directory. An
			// empty file leaves the path null instead.
			_path = ".";
		}
	}

	/**
	 * Save the path
	 * 
	 * @param p
	 *            The path
	 */
	private void savePath(String p) {
		// Assigned before writing, so the path is kept for this session even when saving it to
		// disk fails, which is ignored.
		_path = p;
		try {
			FileWriter writer = new FileWriter(new File("./data/path.conf"));
			writer.write(_path);
			writer.close();
		}
		catch (Exception ex) {
		}
	}

	/**
	 * Open a file
	 * 
	 * @param f
	 *            The file
	 */
	public void open(File f) {
		try {
			BufferedReader file = new BufferedReader(new FileReader(f));
			String line = "";
			// Cleared first, so a read error midway leaves only the lines read so far. Each line
			// gets "\n", so CRLF endings become LF and a final newline is added.
			_source.setText("");
			while ((line = file.readLine()) != null) {
				_source.append(line + "\n");
			}
			file.close();
		}
		catch (Exception ex) {
			JOptionPane.showMessageDialog(null, "The file is not a valid file", "Error",
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Open a file
	 */
	public void open() {
		JFileChooser fc = new JFileChooser(_path);
		if (fc.showDialog(_parent, "Open") == JFileChooser.APPROVE_OPTION) {
			savePath(fc.getSelectedFile().getPath());
			open(fc.getSelectedFile());
		}
	}

	/**
	 * Save a file
	 */
	public void save() {
		JFileChooser fc = new JFileChooser(_path);
		if (fc.showDialog(_parent, "Save") == JFileChooser.APPROVE_OPTION) {
			try {
				// New files are always written, existing ones only after the user answers yes.
				boolean write = true;
				if (fc.getSelectedFile().exists()) {
					write = false;
					if (JOptionPane.showConfirmDialog(_parent,
							"This file already exists, do you want to replace it ?",
							"Confirmation", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
						write = true;
				}
				if (write) {
					savePath(fc.getSelectedFile().getPath());
					FileWriter file = new FileWriter(fc.getSelectedFile());
					// The destination text is saved, not the source.
					file.write(_dest.getText());
					file.close();
				}
			}
			catch (Exception ex) {
				JOptionPane.showMessageDialog(_parent, "The file is not a valid file", "Error",
						JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	/**
	 * Shows the help
	 */
	public void help() {
		JOptionPane.showMessageDialog(_parent, new About(), "About", JOptionPane.PLAIN_MESSAGE);
	}

	/**
	 * Stops the program
	 */
	public void exit() {
		System.exit(0);
	}
}
