package app.normevex.data

/**
 * Supplies the text NormeVexViewModel returns from getNormeVexText.
 */
interface NormeVexRepository
{
    val normeVexText: String
}
