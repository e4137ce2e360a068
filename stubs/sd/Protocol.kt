// Stands in for okhttp3.Protocol (served) under an obfuscated package.
package sd

typealias Protocol = okhttp3.Protocol
