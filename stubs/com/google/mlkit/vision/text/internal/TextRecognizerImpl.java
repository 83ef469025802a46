// Stand-in for ML Kit's on-device text recognizer (its engine is native Android code that cannot run on
// this host): recognizes the input image's bitmap with Debian's tesseract (packages tesseract-ocr and
// tesseract-ocr-eng), run as a process, and answers through an ML Kit task as the real recognizer does.
// A page in which tesseract finds no text fails the task.
package com.google.mlkit.vision.text.internal;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TextRecognizerImpl {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public TextRecognizerImpl(TextRecognizerOptionsInterface options) {
    }

    public Task<Text> process(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap == null || image.getWidth() < 32 || image.getHeight() < 32) {
            return Tasks.forException(new MlKitException("InputImage width and height should be at least 32!", MlKitException.INVALID_ARGUMENT));
        }
        return Tasks.call(EXECUTOR, () -> recognize(bitmap));
    }

    private static Text recognize(Bitmap bitmap) throws Exception {
        File png = File.createTempFile("ocr", ".png");
        try {
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process process = new ProcessBuilder("tesseract", png.getPath(), "stdout", "-l", "eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                in.transferTo(text);
            }
            if (process.waitFor() != 0) {
                throw new MlKitException("tesseract failed", MlKitException.INTERNAL);
            }
            String result = text.toString(StandardCharsets.UTF_8.name()).trim();
            // ML Kit succeeds with an empty Text here, but this stub fails the task instead.
            if (result.isEmpty()) {
                throw new MlKitException("No text found", MlKitException.NOT_FOUND);
            }
            // This stub always gives no blocks, lines or boxes, unlike ML Kit. Only the whole text
            // is kept.
            return new Text(result, Collections.emptyList());
        } finally {
            png.delete();
        }
    }
}
