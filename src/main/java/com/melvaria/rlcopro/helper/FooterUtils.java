package com.melvaria.rlcopro.helper;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.PdfPageEventHelper;

/**
 * Page event of the PDF reports: writes "Page n" centred in the bottom margin of every page. It
 * must be set on the PdfWriter before document.open() for the first page to get it too.
 */
public class FooterUtils extends PdfPageEventHelper {

    private static final Font FOOTER_FONT = new Font(Font.FontFamily.HELVETICA, 9, Font.NORMAL, BaseColor.GRAY);

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        float x = (document.left() + document.right()) / 2;
        float y = document.bottom() / 2;
        ColumnText.showTextAligned(writer.getDirectContent(), Element.ALIGN_CENTER,
                new Phrase("Page " + writer.getPageNumber(), FOOTER_FONT), x, y, 0);
    }
}
