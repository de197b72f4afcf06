/*
 * Shows one randomly chosen verse as a full-screen quote card, with a back button that pops the
 * Voyager navigator. Content wraps the card in a SplashVerseLoader and calls its Content.
 * verseContent draws an index from getRandomNum and reads that entry of verseLoader.verses. The
 * card shows the entry's text and author over a quote image, with a closing image below.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import infra.VersesLoader
import kotlin.random.Random
import org.jetbrains.compose.resources.painterResource
import ui.screen.SplashVerseLoader

class VerseScreen : Screen {

    @Transient
    val verseLoader = VersesLoader.instance

    @Composable
    override fun Content() {
        // SplashVerseLoader receives the card as a composable lambda and is rendered at once
        // through its own Content call.
        SplashVerseLoader {
            verseContent()
        }.Content()
    }

    @Composable
    private fun verseContent() {
        val navigator = LocalNavigator.currentOrThrow
        // The pick is not wrapped in remember, so each recomposition of this function draws a
        // fresh index and can show a different verse.
        val entity = verseLoader.verses[getRandomNum()]

        Box(
            modifier = Modifier
                .background(Color(0xFF1583C2))
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // SpaceBetween keeps the card group at the top and pushes the back icon to the bottom
            // edge.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        modifier = Modifier
                            .background(Color.White)
                            .padding(
                                start = 12.dp,
                                top = 12.dp,
                                end = 0.dp,
                                bottom = 0.dp,
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // A Box stacks its children, so the quote image and the text column below
                        // overlap. The 24dp column padding sets the text over the image's corner.
                        Image(
                            painter = painterResource("image/quote.png"),
                            contentDescription = null,
                            modifier = Modifier.width(70.dp)
                        )
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(24.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = entity.text,
                                color = Color.Black,
                                fontSize = 26.sp,
                                textAlign = TextAlign.Left,
                            )
                            // fillMaxWidth gives the author line the full card width, which lets
                            // TextAlign.Right push it to the right edge.
                            Text(
                                text = entity.author,
                                modifier = Modifier.fillMaxWidth(),
                                color = Color.Black,
                                fontSize = 20.sp,
                                textAlign = TextAlign.Right,
                            )
                        }
                    }
                    Image(
                        painter = painterResource("image/verse_bottom.png"),
                        contentDescription = null
                    )
                }
                // The modifiers apply in order: offset lifts the icon 100dp above the bottom. The
                // click area covers the whole padded square. Padding 10dp around a 55dp size gives
                // a 75dp white square. A 100dp corner radius is clamped to half of 75dp, so it is
                // drawn as a circle.
                Icon(
                    imageVector = Icons.Rounded.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier
                        .offset(y = (-100).dp)
                        .align(Alignment.CenterHorizontally)
                        .clickable { navigator.pop() }
                        .clip(RoundedCornerShape(100.dp))
                        .background(Color.White)
                        .padding(10.dp)
                        .size(55.dp),
                    tint = Color.Black
                )
            }
        }
    }

    /**
     * Returns an index from 0 up to but not including verseLoader.size. Random.nextInt throws
     * IllegalArgumentException when size is zero or negative, because the upper bound must exceed
     * the lower.
     */
    private fun getRandomNum() = Random.nextInt(0, verseLoader.size)
}
