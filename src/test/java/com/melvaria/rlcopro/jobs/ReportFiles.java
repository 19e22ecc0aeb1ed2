package com.melvaria.rlcopro.jobs;

import static org.junit.Assert.assertNotNull;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.melvaria.rlcopro.helper.FileUtils;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/** The report files that the report screens export, read back. */
final class ReportFiles {

    private ReportFiles() {
    }

    /** The last written report file whose name starts with the prefix and ends with the extension. */
    static File newest(String prefix, String extension) {
        File[] files = new File(FileUtils.getAppPath(RuntimeEnvironment.getApplication()))
                .listFiles((dir, name) -> name.startsWith(prefix) && name.endsWith(extension));
        File newest = null;
        for (File file : files == null ? new File[0] : files) {
            if (newest == null || file.lastModified() >= newest.lastModified()) {
                newest = file;
            }
        }
        assertNotNull("no file " + prefix + "*" + extension, newest);
        return newest;
    }

    static String pdfText(File file) throws IOException {
        PdfReader reader = new PdfReader(file.getPath());
        StringBuilder text = new StringBuilder();
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
        }
        reader.close();
        return text.toString();
    }

    static String xlsText(File file) throws IOException {
        StringBuilder text = new StringBuilder();
        try (FileInputStream in = new FileInputStream(file); HSSFWorkbook book = new HSSFWorkbook(in)) {
            for (Row row : book.getSheetAt(0)) {
                for (Cell cell : row) {
                    text.append(cell.toString()).append('|');
                }
                text.append('\n');
            }
        }
        return text.toString();
    }

    /**
     * Deletes the earlier exports, so that a test reads the file it wrote, and forgets the
     * FileProvider's roots: it keeps them in a static cache, which outlives the test whose
     * (temporary) directories it holds.
     */
    static void clear() throws ReflectiveOperationException {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        File[] files = new File(FileUtils.getAppPath(RuntimeEnvironment.getApplication())).listFiles();
        for (File file : files == null ? new File[0] : files) {
            file.delete();
        }
    }
}
