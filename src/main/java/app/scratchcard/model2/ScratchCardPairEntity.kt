/*
 * Groups scratch card UI models two per entity, with one shared background colour. Both factories
 * walk their source list in steps of two, convert each element through the matching
 * ScratchCardListUiModel constructor and keep the input order.
 */
package app.scratchcard.model2

import com.symelor.data.offer.remote.ScratchCardRemoteResponse
import com.symelor.data.offer2.ScratchCardNetworkModel

data class ScratchCardPairEntity(
    val bgColor: Int,
    val firstCard: ScratchCardListUiModel,
    val secondCard: ScratchCardListUiModel?
) {
    companion object ScratchCardPairFactory {
        // Cards are grouped two per entry; the last entry has no second card for an odd count.
        fun createPairsFromRemoteModels(
            remoteModel: List<ScratchCardNetworkModel>,
            bgColor: Int = -1
        ): List<ScratchCardPairEntity> {
            val list = mutableListOf<ScratchCardPairEntity>()
            // Example: five cards give the indices 0, 2 and 4, so three pairs are built. An empty
            // list gives an empty result.
            for (index in remoteModel.indices step 2) {
                val offer1 = ScratchCardListUiModel(remoteModel[index])
                // getOrNull returns null instead of reading past the end when index + 1 is out of
                // range.
                val offer2 = remoteModel.getOrNull(index + 1)?.let { offer2 -> ScratchCardListUiModel(offer2) }

                list.add(ScratchCardPairEntity(bgColor, offer1, offer2))
            }
            return list
        }

        /**
         * Pairs cards the same way as above for the response model, but bgColor has no default. A
         * card with a missing date makes the whole call throw.
         */
        fun createPairsFromOfferModels(
            remoteModel: List<ScratchCardRemoteResponse>,
            bgColor: Int
        ): List<ScratchCardPairEntity> {
            val list = mutableListOf<ScratchCardPairEntity>()
            for (index in remoteModel.indices step 2) {
                val offer1 = ScratchCardListUiModel(remoteModel[index])
                val offer2 = remoteModel.getOrNull(index + 1)?.let { offer2 -> ScratchCardListUiModel(offer2) }

                list.add(
                    ScratchCardPairEntity(
                        bgColor,
                        offer1,
                        offer2
                    )
                )
            }
            return list
        }
    }
}
