/*
 * Checks the gift-effect downloader using local file: URLs. The zip is saved under the effect root
 * and unpacked into a folder named after the gift type, and later requests are served from disk.
 * While a type is downloading, other entities of that type are held back. The type can be fetched
 * again after a failed download or after an entry that escapes its folder.
 */
package com.yy.mobile.ui.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yy.mobile.config.BasicConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class GiftResDownLoadAndUnzipTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File dir;
    private final GiftResDownLoadAndUnzip gifts = new GiftResDownLoadAndUnzip();

    @Before
    public void setUp() throws Exception {
        dir = tmp.newFolder("effects");
        // Each test gets its own effect root, so files left by one test cannot satisfy another.
        BasicConfig.getInstance().bigGiftEffectDir = dir.getPath();
    }

    private Entity entity(String url) {
        Entity entity = new Entity();
        entity.gift = new Entity.Gift();
        entity.gift.type = 5;
        entity.bigGiftInfo = new Entity.BigGiftInfo();
        entity.bigGiftInfo.mobileSvgUrl = url;
        return entity;
    }

    /**
     * Writes a one-entry zip whose entry holds the bytes svga, and returns its file: URI to use as
     * mobileSvgUrl.
     */
    private String zip(String name, String entry) throws Exception {
        File file = new File(tmp.getRoot(), name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry(entry));
            out.write("svga".getBytes());
        }
        return file.toURI().toString();
    }

    @Test
    public void downloadsUnpacksThenServesFromDisk() throws Exception {
        Entity gift = entity(zip("gift.zip", "a.svga"));
        gifts.downloadAndUnzip(gift).test().awaitCount(1).assertValue(gift);
        // The zip keeps its own file name in the root, and its entries go under dir/5 for type 5.
        assertTrue(new File(dir, "gift.zip").isFile());
        assertEquals("svga", new String(Files.readAllBytes(new File(dir, "5/a.svga").toPath())));

        // With the source file deleted, the second call still emits without any await, so the
        // result came from disk.
        new File(tmp.getRoot(), "gift.zip").delete();
        gifts.downloadAndUnzip(gift).test().assertValue(gift);
    }

    @Test
    public void secondEntityOfTypeUnderDownloadIsParkedUntilClear() throws Exception {
        Entity first = entity(zip("gift.zip", "a.svga"));
        // A second type-5 entity with a different URL emits nothing and is parked in the entity
        // cache under key 5.
        Entity second = entity(new File(tmp.getRoot(), "other.zip").toURI().toString());
        gifts.downloadAndUnzip(first).test().awaitCount(1);
        gifts.downloadAndUnzip(second).test().assertNoValues();
        assertEquals(Collections.singletonList(second), gifts.getEntityCacheMap().get(5));

        // clear empties both the parked-entity cache and the download-entry cache.
        gifts.clear();
        assertTrue(gifts.getEntityCacheMap().isEmpty());
        assertTrue(gifts.getDownloadEntryMapCache().isEmpty());
    }

    @Test
    public void entryOutsideTypeDirIsRefusedAndTypeDownloadsAgain() throws Exception {
        // The entry ../6/x.svga would land outside dir/5, so the download errors and neither
        // folder is created.
        gifts.downloadAndUnzip(entity(zip("evil.zip", "../6/x.svga"))).test()
                .awaitDone(10, TimeUnit.SECONDS).assertError(Throwable.class);
        assertFalse(new File(dir, "5").exists());
        assertFalse(new File(dir, "6").exists());

        // After that error, type 5 downloads normally again, so the failure released the type.
        Entity gift = entity(zip("gift.zip", "a.svga"));
        gifts.downloadAndUnzip(gift).test().awaitCount(1).assertValue(gift);
    }

    @Test
    public void failedDownloadErrorsAndTypeDownloadsAgain() throws Exception {
        // A source that does not exist makes the download error instead of hanging, and the type
        // is still free afterwards.
        gifts.downloadAndUnzip(entity(new File(tmp.getRoot(), "missing.zip").toURI().toString())).test()
                .awaitDone(10, TimeUnit.SECONDS).assertError(Throwable.class);
        Entity gift = entity(zip("gift.zip", "a.svga"));
        gifts.downloadAndUnzip(gift).test().awaitCount(1).assertValue(gift);
    }
}
