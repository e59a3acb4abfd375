/*
 * Builds PDF reports with the iText-style com.lowagie API and writes them to fixed file names in
 * the root of external storage, overwriting any earlier file of that name. One method turns a list
 * of receipts and a precomputed total into a dated expense table and then hands the finished file
 * to a share intent. The other turns a shopping list into a numbered item table and returns the
 * file's path for the caller to use. Both follow the same order: create the writer, set header or
 * footer, open, add content, close. Both log and swallow document and I/O errors rather than
 * throwing them.
 */
package com.quaverex.chowdhury.myreceipt.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.HeaderFooter;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.quaverex.chowdhury.myreceipt.R;
import com.quaverex.chowdhury.myreceipt.Utilities.Utility;
import com.quaverex.chowdhury.myreceipt.models.DataModel;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.ListItemModel;

import harmony.java.awt.Color;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Holds only static methods and keeps no state, so calls do not depend on one another except
 * through the files they overwrite.
 */
public class PdfHelper {

    /**
     * Writes receipt.pdf with a logo, a title, the startDate to endDate line and a three-column
     * table, then shares it; total is printed as given and is not checked against the amounts.
     */
    public static void createPDF(Context context, List<DataModel> receiptList, String total, String startDate, String endDate) {

        Document document = new Document(PageSize.A4);
        try {
            // Get PDF path from external storage
            String pathToExternalStorage = Environment.getExternalStorageDirectory().getAbsolutePath();
            File dir = new File(pathToExternalStorage);
            if(!dir.exists()) {
                dir.mkdirs();
            }
            Log.d("PDFCreator", "PDF Path: " + pathToExternalStorage);

            File file = new File(dir, "receipt.pdf");
            // Location to save
            PdfWriter.getInstance(document, new FileOutputStream(file));
            // The footer is set before open, so that the first page has it too.
            Phrase footerText = new Phrase("This is a footer");
            // The false argument turns off page numbering, so the footer shows only the phrase.
            HeaderFooter pdfFooter = new HeaderFooter(footerText, false);
            document.setFooter(pdfFooter);
            // Open to write
            document.open();
            // Logo
            ByteArrayOutputStream ostreamLogo = new ByteArrayOutputStream();
            Bitmap bitmapLogo = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
            // The launcher bitmap is re-encoded as JPEG at quality 100 so that Image.getInstance
            // can read it from plain bytes.
            bitmapLogo.compress(Bitmap.CompressFormat.JPEG, 100, ostreamLogo);
            Image imgLogo = Image.getInstance(ostreamLogo.toByteArray());
            imgLogo.setBorderColor(Color.BLUE);
            imgLogo.setAlignment(Element.ALIGN_CENTER);
            document.add(imgLogo);
            // Title
            Font fontTitle = new Font(Font.NORMAL, 14, android.graphics.Color.BLACK);
            Paragraph pTitle = new Paragraph("My Receipt App", fontTitle);
            pTitle.setAlignment(Element.ALIGN_CENTER);
            pTitle.setFont(fontTitle);
            document.add(pTitle);
            // Date
            document.add(new Paragraph(""));
            Font fontDate = new Font(Font.NORMAL, 12, android.graphics.Color.BLACK);
            Paragraph pDate = new Paragraph(startDate + "  To  " + endDate, fontDate);
            pDate.setAlignment(Element.ALIGN_CENTER);
            pDate.setFont(fontDate);
            document.add(pDate);

            // Creating table
            PdfPTable table = new PdfPTable(3);
            table.setSpacingBefore(20.0f);
            table.setSpacingAfter(20.0f);
            table.setWidthPercentage(100);

            // Equal relative widths give each column a third of the page width.
            float[] columnWidths = {1f, 1f, 1f};
            table.setWidths(columnWidths);

            table.addCell("DATE");
            table.addCell("STORE");
            table.addCell("AMOUNT");

            for (int i = 0; i < receiptList.size(); i++) {
                DataModel receiptData = receiptList.get(i);
                // Adding items in row
                table.addCell(receiptData.getDate());
                table.addCell(receiptData.getShop());
                table.addCell(receiptData.getAmount());
            }
            // The blank first cell keeps the total in the AMOUNT column, under the receipt
            // amounts.
            table.addCell("");
            table.addCell("Total Expense :");
            table.addCell(total);

            document.add(table);

            // Closed before it is shared, so the file is complete; the close in finally then does
            // nothing more.
            document.close();
            // Handle pdf
            Uri uriFile = FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), file);
            Intent intentShareFile = new Intent();
            intentShareFile.setAction(Intent.ACTION_SEND);
            intentShareFile.setType("application/pdf");
            intentShareFile.putExtra(Intent.EXTRA_STREAM, uriFile);
            // The intent sets no target, so the system picks an activity that accepts ACTION_SEND
            // with a PDF type.
            context.startActivity(intentShareFile);

        } catch (DocumentException de) {
            Log.e("PDFCreator", "DocumentException:" + de);
        } catch (IOException e) {
            Log.e("PDFCreator", "ioException:" + e);
        }

        finally
        {
            // Runs on failure too, so the writer flushes and the file stream is released.
            document.close();
        }

    }


    /**
     * Writes myreceipt_shoping_list.pdf with a header, a footer, the list title, a creation date
     * and an ID/ITEM/QUANTITY table, and returns the absolute path.
     */
    public static String createPDF(String title, List<ListItemModel> list, Context context) {

        Document document = new Document(PageSize.A4);
        String filePath = null;
        try {
            // Get PDF path from external storage
            String pathToExternalStorage = Environment.getExternalStorageDirectory().getAbsolutePath();
            File dir = new File(pathToExternalStorage);
            if(!dir.exists()) {
                dir.mkdirs();
            }

            File file = new File(dir, "myreceipt_shoping_list.pdf");
            Log.d("PDFCreator", "PDF Path: " + file.getAbsolutePath());

            // The path is stored before the writer is created, so the caller gets it even if a
            // later step throws and is logged.
            filePath = file.getAbsolutePath();
            // Location to save
            PdfWriter.getInstance(document, new FileOutputStream(file));
            //Header of the page, set with the footer before open, so that the first page has both
            Phrase forHeader = new Phrase("MyReceipt App");
            // As with the footer, false leaves the header without a page number.
            HeaderFooter header = new HeaderFooter(forHeader,false);
            header.setAlignment(Element.ALIGN_LEFT);
            document.setHeader(header);
            Phrase footerText = new Phrase("Created by MyReceipt App");
            HeaderFooter pdfFooter = new HeaderFooter(footerText, false);
            document.setFooter(pdfFooter);
            // Open to write
            document.open();
            // Logo
            ByteArrayOutputStream ostreamLogo = new ByteArrayOutputStream();
            Bitmap bitmapLogo = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
            bitmapLogo.compress(Bitmap.CompressFormat.JPEG, 100, ostreamLogo);
            Image imgLogo = Image.getInstance(ostreamLogo.toByteArray());
            imgLogo.setBorderColor(Color.BLUE);
            imgLogo.setAlignment(Element.ALIGN_CENTER);
            document.add(imgLogo);

            // Title
            Font fontTitle = new Font(Font.NORMAL, 18, android.graphics.Color.BLACK);
            Paragraph pTitle = new Paragraph("MyReceipt App", fontTitle);
            pTitle.setAlignment(Element.ALIGN_CENTER);
            pTitle.setFont(fontTitle);
            document.add(pTitle);
            // List name
            Font fontListName = new Font(Font.NORMAL, 14, android.graphics.Color.BLACK);
            Paragraph pListName = new Paragraph(title, fontListName);
            pListName.setAlignment(Element.ALIGN_LEFT);
            pListName.setFont(fontListName);
            document.add(pListName);

            // The date comes from Utility.getDate applied to the current time in milliseconds, so
            // it records when the PDF was built.
            Paragraph pDate = new Paragraph("created on: " + Utility.getDate(System.currentTimeMillis()));
            pListName.setAlignment(Element.ALIGN_LEFT);
            document.add(pDate);

            // Creating table
            PdfPTable table = new PdfPTable(3);
            table.setSpacingBefore(20.0f);
            table.setSpacingAfter(20.0f);
            table.setWidthPercentage(100);
            // Widths are relative: out of a sum of 1.6, ITEM gets 1/1.6 = 62.5% of the width, and
            // ID and QUANTITY get 0.3/1.6 = 18.75% each.
            float[] columnWidths = {0.3f, 1f, 0.3f};
            table.setWidths(columnWidths);

            table.addCell("ID");
            table.addCell("ITEM");
            table.addCell("QUANTITY");

            for (int i = 0; i < list.size(); i++) {
                // IDs start at 1, so the element at index 0 is shown as "1".
                table.addCell(String.valueOf(i + 1));
                // getItemName() must not return null here, since toString is called on it
                // directly.
                table.addCell(list.get(i).getItemName().toString());
                table.addCell(String.valueOf(list.get(i).getQuantity()));
            }

            document.add(table);

        } catch (DocumentException de) {
            Log.e("PDFCreator", "DocumentException:" + de);
        } catch (IOException e) {
            Log.e("PDFCreator", "ioException:" + e);
        }

        finally
        {
            // Closing here ends the document on both success and failure, so the file stream is
            // released before the path is returned.
            document.close();
        }

        // Null is returned only if a step before the path assignment failed; otherwise the path is
        // returned whether or not writing succeeded.
        return filePath;
    }
}
