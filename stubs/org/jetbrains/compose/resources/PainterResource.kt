// Stand-in for painterResource(String) of JetBrains' Compose resources, which no served version has:
// it loads the named class-path resource and decodes it into a Painter.
package org.jetbrains.compose.resources

import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter

private object ClassPath

@Composable
fun painterResource(resourcePath: String): Painter = remember(resourcePath) {
    val stream = requireNotNull(ClassPath.javaClass.classLoader?.getResourceAsStream(resourcePath)) {
        "No class-path resource $resourcePath"
    }
    BitmapPainter(stream.use(BitmapFactory::decodeStream).asImageBitmap())
}
